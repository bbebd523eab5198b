/*
 * Binds each blocked user in a RecyclerView list to a row showing the avatar, an optional country
 * flag, the country name, the nickname and a remove button. Pressing remove drops the row from the
 * adapter's own list at once, then asks the presenter, if one was given, to remove that user by
 * id. Clicks on the row itself do nothing.
 */
package com.cb.mineui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.cb.base.adapter.BaseRVAdapter;
import com.cb.base.adapter.SuperViewHolder;
import com.cb.mine.ugc.BlackListPresenter;
import com.cb.mineui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.httpworker.entity.anchor.AnchorBean;

import image.ImageLoader;

public class BlackListAdapter extends BaseRVAdapter<AnchorBean> {
    /**
     * Optional: when null, remove only changes the local list and nothing else is told.
     */
    private BlackListPresenter presenter;

    public BlackListAdapter(Context context, BlackListPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_blacklist;
    }

    @Override
    public void onBindItemView(SuperViewHolder holder, int position) {

        RoundedImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvName = holder.getView(R.id.tv_name);
        RoundedImageView ivCountry = holder.getView(R.id.country_img);
        TextView tvCountryName = holder.getView(R.id.tv_country_name);
        AppCompatTextView removeBtn = holder.getView(R.id.remove_btn);

        AnchorBean bean = mList.get(position);
        ImageLoader.load(mContext, bean.getAvatar(), ivAvatar, R.drawable.shape_placeholder);
        // An empty icon URL hides the flag view instead of loading the placeholder. Any other
        // value shows the view again (a recycled row may have hidden it) and is loaded as an image.
        if (bean.getCountry_icon().isEmpty()){
            ivCountry.setVisibility(View.GONE);
        }else {
            ivCountry.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, bean.getCountry_icon(), ivCountry, R.drawable.shape_placeholder);
        }
        // A null location shows an empty country name instead of throwing.
        tvCountryName.setText(bean.getLocation() ==null ? "":bean.getLocation().getCountry_name());
        tvName.setText(bean.getNickname());


        // The row leaves the list before the presenter call, so the list updates even if that
        // request later fails.
        removeBtn.setOnClickListener(v -> {
            remove(position);
            if (presenter!=null){
                // The numeric id becomes a string by concatenation, e.g. an id of 42 is sent as
                // "42".
                presenter.removeBlackList(""+bean.getId());
            }
        });

    }

    @Override
    public void onItemViewClick(int position, AnchorBean data) {

    }
}
