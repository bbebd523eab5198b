package app.call.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.chat.adapter.PrivateMediaAdapter;
import com.net.httpworker.entity.anchor.PrivateMedia;
import com.net.httpworker.entity.anchor.PrivateMediaAnchor;

/**
 * 将点击连同所持对象转发给 PrivateMediaAdapter 的 View 点击监听器。
 */
public final class PrivateMediaClickListener implements View.OnClickListener {

    /** 持有的捕获变量 */
    public final PrivateMedia media;
    public final ImageView lock;
    public final TextView lockText;
    public final PrivateMediaAdapter adapter;
    public final int position;
    public final PrivateMediaAnchor anchor;

    /**
     * All six values are final and fixed when the listener is built. The position therefore keeps the
     * position from creation time, even if the list later shifts.
     */
    public PrivateMediaClickListener(PrivateMedia media, ImageView lock, TextView lockText, PrivateMediaAdapter adapter, int position, PrivateMediaAnchor anchor) {
        this.media = media;
        this.lock = lock;
        this.lockText = lockText;
        this.adapter = adapter;
        this.position = position;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        // Arguments are passed in constructor order, with the clicked view appended last.
        PrivateMediaAdapter.onMediaClick(media, lock, lockText, adapter, position, anchor, view);
    }


}
