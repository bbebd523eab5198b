/*
 * Binds a list of items into rows of one layout: onCreateViewHolder inflates layoutResId and
 * records the parent's context, and onBindViewHolder attaches the click listener before handing
 * the item to convert. setNewData swaps the whole list and redraws every row.
 */
package com.cb.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of one row layout: convert binds each item; a tap goes to the item click listener. */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    private final int layoutResId;
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(VH helper, T item);

    public void setNewData(List<T> data) {
        // Null becomes an empty list; a given list is kept, not copied, so changing it later
        // reaches the adapter without a notify.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext stays null until the first row is created, so convert is the earliest place
        // that can use it.
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (onItemClickListener != null) {
            // The position is read at click time because a bound position goes stale after inserts
            // or removals; it can be NO_POSITION (-1) mid-change.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, holder.getAdapterPosition()));
        }
        convert((VH) holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
