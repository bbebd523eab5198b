/*
 * Sends a view click to one of two static handlers chosen by an integer set at construction,
 * passing only the view.
 */
package app.call.listeners;

import android.view.View;

import com.cb.chat.adapter.PrivateMediaAdapter;
import com.cb.mineui.MineReviewFragment;

/**
 * 不持有对象、按 which 将点击分发到对应静态方法的监听器。
 */
public final class SingleArgClickListener implements View.OnClickListener {

    /**
     * 0 selects PrivateMediaAdapter.onBackClick; every other value, negatives included, selects
     * MineReviewFragment.openCustomerService.
     */
    public final int which;

    public SingleArgClickListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        // With one case and a default, this switch acts as an if-else on which == 0.
        switch (which) {
            case 0:
                PrivateMediaAdapter.onBackClick(view);
                break;
            default:
                MineReviewFragment.openCustomerService(view);
                break;
        }
    }


}
