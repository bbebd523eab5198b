/*
 * Sends a view click to one of three static handlers chosen by an integer given at construction.
 * No other state is held, so only the view is passed on.
 */
package app.call.listeners;

import android.view.View;

import com.cb.chat.adapter.VideoRecommendAdapter;
import com.cb.mineui.MineReviewFragment;
import com.cb.mineui.activity.SettingActivity;

/**
 * 不持有对象、按 choice 将点击分发到对应静态方法的监听器。
 */
public final class MiscClickListener implements View.OnClickListener {

    /**
     * 0 and 1 select explicit handlers; every other value goes to SettingActivity.openTermsOfService.
     */
    public final int choice;

    /**
     * No range check is made: a value such as 7 is kept and later falls to the default branch.
     */
    public MiscClickListener(int choice) {
        this.choice = choice;
    }

    @Override
    public final void onClick(View view) {
        switch (choice) {
            case 0:
                VideoRecommendAdapter.onCloseClick(view);
                break;
            case 1:
                MineReviewFragment.openProfile(view);
                break;
            default:
                SettingActivity.openTermsOfService(view);
                break;
        }
    }


}
