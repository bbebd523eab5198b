/*
 * Binds an adapter, a list position and a video entity when built, then hands all three plus the
 * clicked view to a single static call handler.
 */
package app.call.listeners;

import android.view.View;

import com.cb.chat.adapter.VideoRecommendAdapter;
import com.net.httpworker.entity.BlurMsgVideoEntity;

/**
 * 将点击连同 adapter、position、video 转发给 VideoRecommendAdapter 的监听器。
 */
public final class VideoRecommendClickListener implements View.OnClickListener {

    /** 持有捕获的字段 */
    public final VideoRecommendAdapter adapter;
    public final int position;
    public final BlurMsgVideoEntity video;

    /**
     * The parameters come as position, adapter, video, unlike the handler's adapter, position,
     * video order. The position is fixed at creation and does not follow later list changes.
     */
    public VideoRecommendClickListener(int position, VideoRecommendAdapter adapter, BlurMsgVideoEntity video) {
        this.adapter = adapter;
        this.position = position;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        VideoRecommendAdapter.onCallClick(adapter, position, video, view);
    }


}
