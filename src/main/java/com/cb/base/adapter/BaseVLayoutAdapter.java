/*
 * Gives one vlayout section its rows: onCreateViewHolder inflates the layout for a view type, and
 * onBindViewHolder hands the row straight to the subclass's binder. add appends to mList and
 * notifies one insert at the end.
 */
package com.cb.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/** One section of a vlayout list: its rows from mList, laid out by its onCreateLayoutHelper(). */
public abstract class BaseVLayoutAdapter<T> extends DelegateAdapter.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public BaseVLayoutAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId(int position);

    public abstract void onBindItemView(SuperViewHolder holder, int position);

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The value passed to getLayoutId here is the view type, not a position.
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        onBindItemView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(T item) {
        mList.add(item);
        // mList has already grown, so size minus one is the new row's index: adding to 4 rows
        // notifies index 4.
        notifyItemInserted(mList.size() - 1);
    }
}
