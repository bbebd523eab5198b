package com.cb.base.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** A row of a BaseQuickAdapter: its views by id, and text set by id. */
public class BaseViewHolder extends SuperViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }
}
