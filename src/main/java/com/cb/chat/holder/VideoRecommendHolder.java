/*
 * Binds one recommended video entry to a list row. The holder keeps one player view and one option
 * builder, and each onBind reconfigures that builder with the entry's URL and adapter position,
 * applies it to the player, and hides the title, back and fullscreen controls. A fresh callback is
 * made on each bind and captures the bound entity, so when playback completes trackEvent reports
 * that entity's ids with the video length and play position in whole seconds.
 */
package com.cb.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.base.adapter.SuperViewHolder;
import com.cb.chat.R;
import com.net.httpworker.entity.BlurMsgVideoEntity;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.ui.view.video.SampleCoverVideo;

import videoplayer.VideoPlayerManager;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsTracker;

public class VideoRecommendHolder extends SuperViewHolder {
    public static final String TAG = "DiscoverHolder";
    private TextView tvComment, tvLike, tvShare, tvPlayNum;
    private SampleCoverVideo gsyVideoPlayer;
    /**
     * Created once per holder and reused across binds; each bind sets all these options again
     * before build, so none of them keeps an earlier row's value.
     */
    private final GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private ImageView ivLike;

    public VideoRecommendHolder(View itemView) {
        super(itemView);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        initView();
    }

    private void initView() {
        // The cast throws ClassCastException if the layout's video_player view is of another type.
        gsyVideoPlayer = (SampleCoverVideo) getView(R.id.video_player);
    }

    /**
     * Durations are integer-divided by 1000L, turning milliseconds into whole seconds, so a 65400
     * ms video gives 65. The play position comes from the VideoPlayerManager singleton, not from
     * this holder's player.
     */
    private void trackEvent(BlurMsgVideoEntity entity ,Object[] objects) {
            // the callback passes the player view as its second extra argument
            SampleCoverVideo player= (SampleCoverVideo) objects[1];
            Map<String, Object> params = new HashMap<>();
            params.put("anchor_id",entity.getAnchorId());
            params.put("video_id", String.valueOf(entity.getId()));
            params.put("video_duration",(player.getDuration()/1000L));
            params.put("play_duration", VideoPlayerManager.getInstance().getCurrentPosition()/1000L);
            AnalyticsTracker.track("video_play_end", params);
    }

    public SampleCoverVideo getPlayer() {
        return gsyVideoPlayer;
    }


    /**
     * Called on each row bind: position is stored with the player options, and entity supplies the
     * URL here and the ids reported when playback completes.
     */
    public void onBind(final int position, final BlurMsgVideoEntity entity) {
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(entity.getUrl())
                .setStartAfterPrepared(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // The same disabling call is made when the video is prepared and on
                        // entering or leaving fullscreen.
                        VideoPlayerManager.getInstance().setPlayerEnabled(false);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        VideoPlayerManager.getInstance().setPlayerEnabled(false);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        VideoPlayerManager.getInstance().setPlayerEnabled(false);
                    }

                    @Override
                    public void onComplete(String url, Object... objects) {
                        trackEvent(entity,objects);
                    }

                })
                .build(gsyVideoPlayer);
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }
}
