/*
 * Keeps two lists: dataSource holds the whole album and the inherited mList holds what is shown.
 * setDataSource only fills dataSource, so nothing changes on screen until changeDataSource filters
 * it into mList and refreshes. The lock flag covers every cell at once.
 */
package com.cb.homeui.adapter;

import android.content.Context;
import android.view.View;

import com.cb.base.adapter.BaseRVAdapter;
import com.cb.base.adapter.SuperViewHolder;
import com.cb.homeui.R;
import com.cb.homeui.databinding.ItemAnchorProfileAlbumBinding;
import com.net.httpworker.entity.anchor.AnchorProfileAlbum;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/** A host's album grid: all, photo or video entries of the album, locked or not. */
public class AnchorProfileAlbumAdapter extends BaseRVAdapter<AnchorProfileAlbum> {
    private final List<AnchorProfileAlbum> dataSource = new ArrayList<>();
    private boolean lockStatus;

    public AnchorProfileAlbumAdapter(Context context) {
        super(context);
    }

    public boolean getLockStatus() {
        return lockStatus;
    }

    /**
     * Does not refresh; the new flag shows as cells are bound again.
     */
    public void setLockStatus(boolean lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setDataSource(List<AnchorProfileAlbum> data) {
        dataSource.clear();
        if (data != null) dataSource.addAll(data);
    }

    public int dataSourceSize() {
        return dataSource.size();
    }

    /** Shows the whole album (0), its photos (1) or its videos (2). */
    public void changeDataSource(int index) {
        mList.clear();
        for (AnchorProfileAlbum item : dataSource) {
            // Any index other than 0 or 1 keeps the non-photos. With entries photo, video, photo,
            // index 1 shows two entries, index 2 shows one and index 0 shows all three.
            if (index == 0 || (index == 1) == item.is_photo()) mList.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_anchor_profile_album;
    }

    @Override
    public void onBindItemView(SuperViewHolder holder, int position) {
        // The binding is looked up from the item view on each bind rather than kept in the holder.
        ItemAnchorProfileAlbumBinding binding = ItemAnchorProfileAlbumBinding.bind(holder.itemView);
        AnchorProfileAlbum item = mList.get(position);
        ImageLoader.INSTANCE.load(mContext, item.getUrl(), binding.imageView, R.drawable.bg_profile_default);
        binding.videoPlayerImg.setVisibility(item.is_photo() ? View.GONE : View.VISIBLE);
        binding.lockLayout.setVisibility(lockStatus ? View.VISIBLE : View.GONE);
    }
}
