/*
 * Bottom sheet that lists fixed report reasons and submits the chosen one for a user.
 * showReportDialog puts a report type and a user id into a Bundle. parseBundle builds the six
 * reason strings and reads both values, initView loads the strings into a ReportAdapter, and
 * initData creates the CommonModel used for the network call. submit builds a request from the
 * type, the adapter's content and the id, sends it through CommonModel, then shows a toast and
 * closes without waiting for the reply.
 */
package com.cb.mineui.dialog;

import app.websocket.handler.ProductRequest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cb.base.adapter.BaseRVAdapter;
import com.cb.base.dialog.BaseBottomDialog;
import com.cb.http.BaseResponse;
import com.cb.http.model.CommonModel;
import com.cb.mineui.R;
import com.cb.mineui.adapter.ReportAdapter;

import com.applovin.impl.ui.listener.click.ActionClickListener;

import app.call.listeners.LikeCallClickListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.picker.CallNoticeHelper;

public class ReportDialog extends BaseBottomDialog {

    /**
     * Filled in parseBundle and handed to the adapter in initView, so parseBundle must run first.
     */
    private List<String> mList = null;
    /**
     * Report category from the caller; PreReportDialog sends 1, 2 or 3, and parseBundle falls back
     * to 1 when the key is missing.
     */
    private int type = 1;
    private String userId = "";
    private CommonModel commonModel;

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {
        // Rows appear in the list in the order added here.
        mList = new ArrayList<>();
        mList.add(getString(R.string.str_advertising));
        mList.add(getString(R.string.str_harass_me));
        mList.add(getString(R.string.str_copycat));
        mList.add(getString(R.string.str_illegal_or_criminal));
        mList.add(getString(R.string.str_sexual_hint));
        mList.add(getString(R.string.str_other));
        type = savedInstanceState.getInt("type", 1);
        userId = savedInstanceState.getString("userId");
    }

    @Override
    public float setDialogWidthRate() {
        return -1.0f;
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_report_layout, container, false);
    }

    @Override
    public void initView(@NonNull View view) {
        final RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        final ImageView cancelButton = view.findViewById(R.id.tv_cancel);
        final TextView confirmButton = view.findViewById(R.id.tv_confirm);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the reasons here and is also passed to the confirm listener, so
        // submit reads the selection from this same instance.
        final BaseRVAdapter<String> mAdapter = new ReportAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addAll(mList);

        cancelButton.setOnClickListener(new ActionClickListener(this, 13));
        confirmButton.setOnClickListener(new LikeCallClickListener(3, this, mAdapter));
    }

    @Override
    public void initData() {
        // Bound to this dialog's lifecycle and passed again to execute in submit, which needs this
        // field set before confirm is tapped.
        commonModel = new CommonModel(getLifecycle());
    }

    public void showReportDialog(Context context, int type, String userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userId", userId);
        showDialog(context, bundle);
    }

    private void dismiss(View view) {
        dismissDialog();
    }

    private void submit(ReportAdapter mAdapter, View view) {
        String content = mAdapter.getContent();
        ProductRequest request = new ProductRequest();
        request.put(type, "type");
        request.put(content, "content");
        // The id travels as a string and is parsed to an Integer for anchor_id; for example "1024"
        // becomes 1024, and a null id sends null.
        request.put(userId != null ? Integer.valueOf(Integer.parseInt(userId)) : null, "anchor_id");
        Observable<BaseResponse<Object>> observable = commonModel.getCommonService().report(request.build());
        // The callback is null, so the reply is not handled and the success toast below runs right
        // away.
        commonModel.execute(observable, commonModel.getLifecycle(), null);
        CallNoticeHelper.getInstance().showTextToast(0, getString(R.string.str_report_success));
        dismissDialog();
    }

    // Entry point for the cancel button's click listener
    public static void onCancelClicked(ReportDialog dialog, View view) {
        dialog.dismiss(view);
    }

    // Entry point for the confirm button's click listener
    public static void onConfirmClicked(ReportDialog dialog, ReportAdapter adapter, View view) {
        dialog.submit(adapter, view);
    }
}
