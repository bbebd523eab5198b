/*
 * Bottom sheet of actions on a peer: toggle the blacklist, an optional delete entry, report, and
 * cancel. showDialog and showDialogByAnchorPage put the peer id and the delete flag in a Bundle,
 * which parseBundle restores. initView routes all four rows to one onClick, and initData asks the
 * presenter whether the peer is blocked and relabels the blacklist row. The cached block flag then
 * decides in pullBlack whether a tap removes the block directly or opens BlockTipDialog to confirm
 * adding it.
 */
package com.cb.mineui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cb.base.dialog.BaseBottomDialog;
import com.cb.mine.ugc.BlackListPresenter;
import com.cb.mineui.R;
import com.cb.router.provider.CallingServiceProvider;
import com.net.httpworker.entity.Block;

import account.AccountManager;

import callback.DeleteMsgListener;

import app.picker.CallNoticeHelper;

/**
 * 举报前选择
 */
public class PreReportDialog extends BaseBottomDialog implements View.OnClickListener {
    private boolean showDelete = false;
    private String peerId = "";
    private TextView addBlackTv;
    private BlackListPresenter presenter;
    /**
     * Stays false until userIsBlack answers, so a tap before the reply takes the add path.
     */
    private boolean block = false;

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            showDelete = savedInstanceState.getBoolean("showDelete");
            peerId = savedInstanceState.getString("peerId");
        }
    }


    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_prereport_layout, container, false);
    }

    @Override
    public void initData() {
        // A null result keeps the previous flag, and the label is still set from it.
        presenter.userIsBlack(peerId, (Block result) -> {
            if (result != null) {
                block = result.block;
            }
            int text = block ? R.string.remove_blacklist : R.string.add_to_blacklist;
            addBlackTv.setText(text);
        });
    }

    @Override
    public void initView(@NonNull View view) {
        presenter = new ViewModelProvider(this).get(BlackListPresenter.class);
        View deleteTv = view.findViewById(R.id.tv_delete);
        deleteTv.setOnClickListener(this);
        addBlackTv = view.findViewById(R.id.add_black);
        addBlackTv.setOnClickListener(this);
        view.findViewById(R.id.tv_report).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        // The delete row appears only when the caller passed true; showDialogByAnchorPage always
        // passes false.
        deleteTv.setVisibility(showDelete ? View.VISIBLE : View.GONE);
    }

    public void showDialog(Context context, Boolean show, String peerId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showDelete", show);
        bundle.putString("peerId", peerId);
        showDialog(context, bundle);
    }

    public void showDialogByAnchorPage(Context context, String peerId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showDelete", false);
        bundle.putString("peerId", peerId);
        showDialog(context, bundle);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_black) {
            pullBlack();
        } else if (id == R.id.tv_delete) {
            // Cancelling the nested dialog also closes this sheet; confirming calls AccountManager
            // logout and does not dismiss this sheet here.
            DeleteMsgDialog deleteMsgDialog = new DeleteMsgDialog();
            deleteMsgDialog.showDialog(getContext(), null);
            deleteMsgDialog.setListener(new DeleteMsgListener() {
                @Override
                public void onCancel() {
                    PreReportDialog.this.dismiss();
                }

                @Override
                public void onLogout() {
                    AccountManager.getInstance().logout();
                }
            });
        } else if (id == R.id.tv_report) {
            // Type 3 while a call is active wins; otherwise 2 when the delete row was shown and 1
            // when it was not. Example: not calling with showDelete true gives 2.
            int reportType;
            if (CallingServiceProvider.INSTANCE.isCalling()) {
                reportType = 3;
            } else {
                reportType = showDelete ? 2 : 1;
            }
            ReportDialog reportDialog = new ReportDialog();
            reportDialog.showReportDialog(getContext(), reportType, peerId);
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    private void pullBlack() {
        if (block) {
            presenter.removeBlackList(peerId);
            CallNoticeHelper.getInstance().showToast(R.string.remove_blacklist_success);
        } else {
            new BlockTipDialog().showBlockDialog(getContext(), peerId);
        }
        // Closes in both branches, after the removal toast or after BlockTipDialog was asked to
        // show.
        dismissDialog();
    }
}
