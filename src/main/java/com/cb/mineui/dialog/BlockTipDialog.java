/*
 * Centered confirmation dialog for blocking one user. showBlockDialog packs the user id into a
 * Bundle and parseBundle reads it back. The message's wording depends on whether a call is in
 * progress. Confirming asks a BlackListPresenter, scoped to this dialog through ViewModelProvider,
 * to add the id to the blacklist, then shows a toast and closes; cancelling just closes. The
 * static methods at the bottom take the dialog instance as a parameter so that click listeners
 * outside the class can reach the private handlers.
 */
package com.cb.mineui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.mine.ugc.BlackListPresenter;
import com.cb.mineui.R;
import com.cb.mineui.databinding.DialogBlockTipBinding;
import com.cb.router.provider.CallingServiceProvider;

import app.ui.clicks.MiscClickRouter;

import app.picker.AppContextHolder;
import app.picker.CallNoticeHelper;

import action.BackClickListener;

/**
 * 拉黑提示框
 */
public class BlockTipDialog extends BaseCenterDialog {

    /**
     * Empty until parseBundle runs, then replaced by whatever the Bundle holds under "userId",
     * which is null if that key was never put.
     */
    private String userId = "";
    private DialogBlockTipBinding viewBinding;
    private BlackListPresenter presenter;

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {
        userId = savedInstanceState.getString("userId");
    }

    @Override
    public float setDialogWidthRate() {
        return 0.9f;
    }

    @Nullable
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The binding is kept in a field because initData reads its views, so getRootView must
        // have run before initData.
        viewBinding = DialogBlockTipBinding.inflate(inflater);
        return viewBinding.getRoot();
    }

    @Override
    public void initView(@Nullable View view) {
        // Scoping to this dialog returns the presenter held in this dialog's ViewModelStore; it
        // must be set before addToBlacklist runs.
        presenter = new ViewModelProvider(this).get(BlackListPresenter.class);
    }

    @Override
    public void initData() {
        viewBinding.tvConfirm.setOnClickListener(new MiscClickRouter(this, 6));
        viewBinding.tvCancel.setOnClickListener(new BackClickListener(this, 7));

        // During a call the plain second tip is used; otherwise the first tip is formatted with a
        // word wrapped in an HTML font tag so it shows in a highlight colour.
        String text = CallingServiceProvider.INSTANCE.isCalling() ? AppContextHolder.context.getString(R.string.blacklist_tip_2) : AppContextHolder.context.getString(R.string.blacklist_tip_1, "<font color=#2FA5FF>" + "SETTING" + "</font>");
        // fromHtml turns the font tag into a colour span; set as raw text, the tag characters
        // would show literally.
        Spanned spanned = Html.fromHtml(text);
        viewBinding.contentTv.setText(spanned);
    }

    private void dismiss(View view) {
        dismissDialog();
    }

    /**
     * The toast and the dismiss run as soon as addBlackList returns; no result is checked
     * first.
     */
    private void addToBlacklist(View view) {
        presenter.addBlackList(userId);
        CallNoticeHelper.getInstance().showToast(R.string.add_blacklist_success);
        dismissDialog();
    }

    public void showBlockDialog(Context context, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        showDialog(context, bundle);
    }

    // Entry point for the cancel button's click listener
    public static void onCancelClicked(BlockTipDialog dialog, View view) {
        dialog.dismiss(view);
    }

    /**
     * Same effect as onConfirmClicked: both forward to addToBlacklist.
     */
    public static void onBlockClick(BlockTipDialog dialog, View view) {
        dialog.addToBlacklist(view);
    }

    // Entry point for the confirm button's click listener
    public static void onConfirmClicked(BlockTipDialog dialog, View view) {
        dialog.addToBlacklist(view);
    }
}
