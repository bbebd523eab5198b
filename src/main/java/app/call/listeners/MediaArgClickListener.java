/*
 * Routes a view click to one of five static handlers picked by an integer fixed at construction.
 * Each handler receives the two stored objects and the clicked view. Selectors 2 and 3 both expect
 * a MediaVideoItem as the second object but call different adapters.
 */
package app.call.listeners;

import android.view.View;

import com.cb.chat.adapter.PrivateMediaAdapter;
import com.cb.discover.DiscoverFragment;
import com.cb.discover.adapter.MediaAdapter;
import com.cb.discover.video.CardAnchorAdapter;
import com.cb.homeui.adapter.RankHeaderAdapter;
import com.net.httpworker.entity.RankData;
import com.net.httpworker.entity.ad.MyAdInfo;
import com.net.httpworker.entity.anchor.MediaVideoItem;
import com.net.httpworker.entity.anchor.PrivateMedia;

/**
 * 持有两个对象、按 selector 将点击连同这两个对象分发到对应静态方法的监听器。
 */
public final class MediaArgClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 select explicit branches; any other value goes to RankHeaderAdapter.onRankHeaderClick.
     */
    public final int selector;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here. A non-null argument of the wrong type for the chosen selector fails
     * with ClassCastException only when the view is clicked.
     */
    public MediaArgClickListener(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                PrivateMediaAdapter.onLikeClick((PrivateMediaAdapter) first, (PrivateMedia) second, view);
                break;
            case 1:
                // Here the order differs from the other branches: first must be the MyAdInfo and
                // second the DiscoverFragment.
                DiscoverFragment.onAdClick((MyAdInfo) first, (DiscoverFragment) second, view);
                break;
            case 2:
                MediaAdapter.onReportClick((MediaAdapter) first, (MediaVideoItem) second, view);
                break;
            case 3:
                CardAnchorAdapter.onMoreClick((CardAnchorAdapter) first, (MediaVideoItem) second, view);
                break;
            default:
                RankHeaderAdapter.onRankHeaderClick((RankHeaderAdapter) first, (RankData) second, view);
                break;
        }
    }


}
