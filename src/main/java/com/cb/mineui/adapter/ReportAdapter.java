/*
 * Shows a single-choice list of report reasons, each row with an emoji picked by row index, the
 * reason text and a check mark. clickPosition holds the chosen row and starts at the first row. A
 * row click moves it and redraws every row, and getContent returns the chosen reason.
 */
package com.cb.mineui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.base.adapter.BaseRVAdapter;
import com.cb.base.adapter.SuperViewHolder;
import com.cb.mineui.R;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BaseRVAdapter<String> {
    private int clickPosition = 0;
    /**
     * Six drawables in fixed order, matched to reasons by index, so row 2 gets the copycat emoji.
     * A row at position six or more would throw in onBindItemView.
     */
    private List<Integer> emojiList = new ArrayList<>();

    public ReportAdapter(Context context) {
        super(context);
        emojiList.add(R.drawable.img_emoji_advertising);
        emojiList.add(R.drawable.img_emoji_harass);
        emojiList.add(R.drawable.img_emoji_copycat);
        emojiList.add(R.drawable.img_emoji_illegal);
        emojiList.add(R.drawable.img_emoji_sexual);
        emojiList.add(R.drawable.img_emoji_other);
    }

    /**
     * Throws IndexOutOfBoundsException if the list is empty, because clickPosition starts at 0.
     */
    public String getContent(){
        return mList.get(clickPosition);
    }

    @Override
    public int getLayoutId(int viewType) {
        return  R.layout.item_report_list;
    }

    @Override
    public void onBindItemView(SuperViewHolder holder, int position) {
        TextView tv = holder.getView(R.id.report_text);
        ImageView ivCheck = holder.getView(R.id.iv_checked);
        ImageView ivEmoji = holder.getView(R.id.ivEmoji);

        String reason = mList.get(position);
        ivEmoji.setImageResource(emojiList.get(position));
        tv.setText(reason);

        if(clickPosition == position){
            ivCheck.setBackgroundResource(R.drawable.ic_check_sel);
        }else{
            ivCheck.setBackgroundResource(R.drawable.ic_check_def);
        }

    }

    @Override
    public void onItemViewClick(int position, String data) {
        clickPosition = position;
        // Every row is redrawn so the previously chosen row loses its check mark as the new one
        // gains it.
        notifyDataSetChanged();
    }
}
