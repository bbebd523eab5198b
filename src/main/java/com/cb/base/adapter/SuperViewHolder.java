/*
 * Caches each child view by id after its first lookup, so repeated binds of a recycled row skip
 * findViewById.
 */
package com.cb.base.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A row holder that finds its child views by id once. */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // A missing id stores null, which reads as not cached, so it is searched again on
            // every call.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
