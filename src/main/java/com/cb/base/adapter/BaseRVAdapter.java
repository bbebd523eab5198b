/*
 * Keeps rows in mList and tells RecyclerView of each change with the narrowest notify: a range
 * insert for addAll, one insert for add, a removal plus a shift for remove, a full refresh for
 * clear. Subclasses choose layouts by view type and bind rows; a click first resolves the row's
 * current position.
 */
package com.cb.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over mList: subclasses give each row's layout and bind it; a tap on a row goes to
 * onItemViewClick, then to the listener if one is set.
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    protected OnItemClickListener<T> mListener;

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public BaseRVAdapter(Context context) {
        mContext = context;
    }

    public List<T> getList() {
        return mList;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBindItemView(SuperViewHolder holder, int position);

    public void onItemViewClick(int position, T item) {
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getLayoutId receives the view type; without a getItemViewType override every row has
        // type 0.
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // A row removed or mid-change has no position, and mList.get(-1) would throw.
            if (pos == RecyclerView.NO_POSITION) return;
            onItemViewClick(pos, mList.get(pos));
            if (mListener != null) mListener.onItemClick(pos, mList.get(pos));
        });
        onBindItemView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addAll(Collection<T> list) {
        if (list == null) return;
        // Taken before adding so the insert range starts at the first new row: 3 rows plus 2 added
        // notifies 2 inserts from index 3.
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void add(T item) {
        mList.add(item);
        notifyItemInserted(mList.size() - 1);
    }

    public void remove(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one changed index; rebinding them refreshes anything drawn from
        // the position. Removing index 1 of 5 leaves 4 rows and rebinds 3 from index 1.
        notifyItemRangeChanged(position, mList.size() - position);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
