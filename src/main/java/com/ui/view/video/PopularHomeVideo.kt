/*
 * Customizes a GSY video player for a home feed card: it inflates home_video_cover, drops most
 * default UI and keeps the cover thumbnail up until the video surface is drawing. Its
 * setViewShowState override ignores every request to hide mThumbImageViewLayout. The cover
 * therefore disappears only through direct visibility writes in the surface callbacks. Playback
 * starts with the loading view shown, and the non-wifi prompt is replaced by starting play at
 * once. On fullscreen it copies the cover URL or default cover onto the returned player. It then
 * prefetches the cover through the video cache proxy with OkHttp and loads it with Glide.
 */
package com.ui.view.video

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.danikula.videocache.HttpProxyCacheServer
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.ui.view.R
import http.NoopCallback
import image.ImageLoader
import java.util.concurrent.TimeUnit
import com.bumptech.glide.request.RequestOptions
import okhttp3.OkHttpClient
import okhttp3.Request

open class PopularHomeVideo : StandardGSYVideoPlayer {

    /**
     * Built on first use by getClient and kept for this player's lifetime.
     */
    private var client: OkHttpClient? = null

    /**
     * Filled by the first getProxy call on this instance and reused afterwards.
     */
    private var proxyServer: HttpProxyCacheServer? = null

    // 保存封面地址
    private var coverUrl: String? = null

    /**
     * Zero means no default cover; the fullscreen copy applies it only when nonzero and no cover
     * URL exists.
     */
    private var defaultCoverRes: Int = 0

    /**
     * Serves as both the Glide placeholder and the error image for the fullscreen cover.
     */
    private var placeholderRes: Int = 0

    private var thumbImageView: ImageView? = null

    private var loadingLayout: LinearLayout? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    private fun getProxy(): HttpProxyCacheServer {
        var proxy = proxyServer
        if (proxy == null) {
            proxy = ProxyCacheManager.getProxy(mContext, null)
            proxyServer = proxy
        }
        return proxy
    }

    private fun getClient(): OkHttpClient {
        var httpClient = client
        if (httpClient == null) {
            // Uses a 20 s connect timeout, 30 s read and write timeouts and retry on connection
            // failure; only the cover prefetch uses this client.
            httpClient = OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
            client = httpClient
        }
        return httpClient
    }

    /**
     * Looks up the views after super.init has inflated the layout from getLayoutId; with state -1,
     * normal or error the cover is made visible.
     */
    override fun init(context: Context) {
        super.init(context)
        thumbImageView = findViewById(R.id.thumbImage)
        loadingLayout = findViewById(R.id.loading)
        if (mThumbImageViewLayout != null &&
            (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)
        ) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_video_cover
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // 不需要双击暂停
    }

    /**
     * Left empty, so the base class's normal-state UI changes are skipped.
     */
    override fun changeUiToNormal() {}

    override fun changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow")
        setViewShowState(loadingLayout, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        updateStartImage()
    }

    /**
     * 点击显示或隐藏ui
     *
     * @param e
     */
    override fun onClickUiToggle(e: MotionEvent) {
        // Only the start button toggles; when it is null, as in the small window, a tap changes
        // nothing here.
        if (mStartButton != null) {
            if (mStartButton!!.visibility == VISIBLE) {
                setViewShowState(mStartButton, INVISIBLE)
            } else {
                setViewShowState(mStartButton, VISIBLE)
            }
        }
    }

    // 复制全屏切换时的动画参数
    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        // Both players must be PopularHomeVideo, or the casts throw ClassCastException.
        val fromPlayer = from as PopularHomeVideo
        val toPlayer = to as PopularHomeVideo
        toPlayer.mShowFullAnimation = fromPlayer.mShowFullAnimation
    }

    /**
     * 某些自定义的view可能会继承这个类，需要做显示与否的操作可以复写这个
     *
     * @param view       将要操作的view
     * @param visibility 即将设置的状态
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        // Any non-visible request for the cover is dropped, so base-class calls cannot hide it;
        // every other view passes through.
        if (view === mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    /**
     * 开始播放
     */
    override fun startPlayLogic() {
        // Loading is shown before super starts, and changeUiToPlayingShow hides it again once
        // playback shows.
        setViewShowState(loadingLayout, VISIBLE)
        super.startPlayLogic()
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        Debuger.printfLog("Sample startAfterPrepared")
    }

    /**
     * 网络监听，wifi或断开，流量等
     */
    override fun showWifiDialog() {
        // 去掉非wifi下的弹出提示
        startPlayLogic()
    }

    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
        // For non-texture renders the cover goes as soon as a surface exists; with TEXTURE it
        // waits for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun prepareVideo() {
        super.prepareVideo()
    }

    override fun showSmallVideo(
        size: Point, actionBar: Boolean, statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        val sampleVideo =
            super.showSmallVideo(size, actionBar, statusBar) as PopularHomeVideo
        sampleVideo.mStartButton.visibility = View.GONE
        //小窗口也不需要触摸和点击事件
        sampleVideo.mStartButton = null
        return sampleVideo
    }

    override fun startWindowFullscreen(
        context: Context, actionBar: Boolean, statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        // 先保存封面地址和默认封面
        val currentCoverUrl = coverUrl
        // These are read before super runs and are written onto the player it returns.
        val currentDefaultRes = defaultCoverRes
        val currentPlaceholderRes = placeholderRes

        val videoPlayer = super.startWindowFullscreen(
            context, actionBar, statusBar
        ) as PopularHomeVideo

        // 恢复封面地址和默认封面到全屏的videoPlayer
        if (currentCoverUrl != null) {
            // 预下载封面到缓存
            val proxyUrl = videoPlayer.getProxy().getProxyUrl(currentCoverUrl)
            // The warm-up fetch runs only when the proxy URL starts with "http". It requests the
            // proxy URL, so the proxy stores the cover, and NoopCallback drops the response.
            if (proxyUrl.startsWith("http")) {
                // Building the request throws for a malformed URL; the exception is printed and
                // the cover still loads below.
                try {
                    val request = Request.Builder().url(proxyUrl).get().build()
                    videoPlayer.getClient().newCall(request).enqueue(NoopCallback())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // If the fullscreen player has no thumbImage view, no cover fields are copied and
            // nothing is loaded.
            videoPlayer.thumbImageView?.let { imageView ->
                videoPlayer.coverUrl = currentCoverUrl
                videoPlayer.placeholderRes = currentPlaceholderRes

                // 加载封面
                val context = videoPlayer.context
                val placeholderRes = currentPlaceholderRes
                val options = RequestOptions.placeholderOf(placeholderRes).error(placeholderRes)
                // The options go into the shared ImageLoader and are read back from it, so the
                // branch taken below follows that shared value.
                ImageLoader.options = options
                if (context != null) {
                    try {
                        if (ImageLoader.options == null) {
                            Glide.with(context).load(currentCoverUrl).into(imageView)

                        } else {
                            Glide.with(context).load(currentCoverUrl)
                                .apply(ImageLoader.options!!).into(imageView)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        } else if (currentDefaultRes != 0) {
            videoPlayer.thumbImageView?.let { imageView ->
                videoPlayer.defaultCoverRes = currentDefaultRes
                videoPlayer.placeholderRes = currentPlaceholderRes
                imageView.setImageResource(currentDefaultRes)
            }
        }


        return videoPlayer
    }
}
