/*
 * Shows a centered popup for a matched host read from the "anchor" bundle entry, with name, age, a
 * random greeting and one media slot. The slot uses the first available of a looping muted video,
 * a photo or the avatar, and otherwise a dark background. initView reads the anchor, which
 * parseBundle sets, and the buttons lead to chat or a call and fire the caller's optional
 * callbacks. An EventBus subscription is registered in initView and removed in onDismiss, and it
 * lets bus code 6225 close the dialog; dismissal also releases the video player.
 */
package com.cb.discover.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.dialog.BaseCenterDialog
import com.cb.discover.R
import com.cb.discover.databinding.DialogMatchSuccessNewBinding
import com.cb.router.provider.CallingServiceProvider
import com.library.common.ext.gone
import com.library.common.ext.visible
import com.net.httpworker.entity.ConstellationUserList
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import event.BusEvent
import app.transfer.ColorUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import timeutil.AgeFormatter
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe

class MatchSuccessNewDialog : BaseCenterDialog() {

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // dialogBinding is lateinit, so every later access depends on this assignment having run
        // first, or it throws UninitializedPropertyAccessException.
        dialogBinding = DialogMatchSuccessNewBinding.inflate(inflater)
        return dialogBinding.root
    }

    private lateinit var dialogBinding: DialogMatchSuccessNewBinding

    /**
     * Replaces both callbacks together; passing null for one clears it, and its button then only
     * navigates and, for say-hi, dismisses.
     */
    fun setListener(onSayHi: (() -> Unit)?, onVideoCall: (() -> Unit)?) {
        this.onSayHi = onSayHi
        this.onVideoCall = onVideoCall
    }

    private var onSayHi: (() -> Unit)? = null
    private var onVideoCall: (() -> Unit)? = null
    /**
     * Invoked only by the close button; dismissals from say-hi or the bus event skip it.
     */
    var onDismissAction: (() -> Unit)? = null
    override fun initData() {
    }

    /**
     * initView picks one entry per display with random(), which throws NoSuchElementException if
     * this list is ever emptied.
     */
    private val randomSayHi = arrayListOf(
        "I’m very happy today. Call me and I’ll give you what you want to see for free.",
        "Hello, I want to make friends with you. Call me and hear my voice.",
        "Hi，recharge diamond call me ，if you want to see more about me",
        "What kind of girl do you like? it's me? call me quickly",
        "I want to see how you look, can you call me",
    )

    override fun initView(view: View?) {
        EventBus.getDefault().register(this)
        // With back press and outside taps disabled, the dialog closes only through its buttons or
        // the bus event.
        isDialogCancelable = false
        isDialogCanceledOnTouchOutside = false
        dialogBinding.tvDesc.text = randomSayHi.random()
        ImageLoader.loadImage(
            activity, anchor?.avatar, dialogBinding.rivAnchorAvatar,
            R.drawable.img_round_default_avatar
        )
        dialogBinding.tvName.text = anchor?.name
        dialogBinding.tvAge.text = AgeFormatter.getAge(anchor?.birthday)
        // TextUtils.isEmpty treats null as empty, so on this branch videoUrl is non-null and the
        // !! cannot throw.
        if (!TextUtils.isEmpty(anchor?.videoUrl)) {
            loadVideo(anchor?.videoUrl!!)
        } else if (!TextUtils.isEmpty(anchor?.imgUrl)) {
            dialogBinding.rivPic.visible()
            ImageLoader.loadImage(
                activity,
                anchor?.imgUrl, dialogBinding.rivPic,
                R.drawable.img_rect_default_album
            )
        } else if (!TextUtils.isEmpty(anchor?.avatar)) {
            dialogBinding.rivPic.visible()
            ImageLoader.loadImage(
                activity,
                anchor?.avatar, dialogBinding.rivPic,
                R.drawable.img_round_default_avatar
            )
        } else {
            // No media at all: fall back to a plain dark background
            val shapeDrawableBuilder = dialogBinding.sflContent.shapeDrawableBuilder
            shapeDrawableBuilder.solidColor = ColorUtils.getColor(activity, R.color.color_212121)
            // Clears any gradient so the background drawn by intoBackground uses only the solid
            // color.
            shapeDrawableBuilder.solidGradientColors = null
            shapeDrawableBuilder.intoBackground()
        }

        dialogBinding.ivClose.setOnClickListener {
            onDismissAction?.invoke()
            dismissDialog()
        }
        dialogBinding.ivSayHi.setOnClickListener {
            ARouter.getInstance()
            .build("/im/chat/activity")
                .withString("peerId", anchor?.id.toString())
                .navigation()
            onSayHi?.invoke()
            dismissDialog()
        }
        // Routed through the companion function with this dialog, which lets it read the private
        // anchor and onVideoCall.
        dialogBinding.callBtn.setOnClickListener { onCallClick(this, it) }
    }

    private fun loadVideo(url: String) {
        dialogBinding.progressBar.visible()
        dialogBinding.anchorVideo.visible()
        // Sets the global player backend before the builder runs; mute is set here and again in
        // onPrepared so the looping preview stays silent.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        GSYVideoManager.instance().setNeedMute(true)
        GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setUrl(url)
            .setLooping(true)
            .setCacheWithPlay(true)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setPlayTag("Anchor")
            .setNeedLockFull(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    GSYVideoManager.instance().setNeedMute(true)
                    // Hides the spinner that loadVideo showed, once the stream is ready.
                    dialogBinding.progressBar.gone()
                }
            }).build(dialogBinding.anchorVideo)

        // Show and render types are global GSYVideoType settings and are set before startPlayLogic
        // begins playback.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE)
        dialogBinding.anchorVideo.startPlayLogic()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
        // Stops the looping video so it does not outlive the dialog.
        dialogBinding.anchorVideo.release()
    }

    private var anchor: ConstellationUserList.ConstellationAnchor? = null
    override fun parseBundle(bundle: Bundle?) {
        // A null bundle or missing key leaves anchor null, so the text fields stay empty and the
        // dark background branch runs.
        this.anchor = bundle?.getParcelable("anchor")
    }

    override fun setDialogWidthRate(): Float {
        return -1f
    }

    /**
     * MAIN delivery means dismissDialog runs on the UI thread whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(busEvent: BusEvent) {
        // Only code 6225 closes the dialog; every other code is ignored.
        when (busEvent.code) {
            6225 -> {
                dismissDialog()
            }
        }
    }

    companion object {
        /** Calls the matched host; starting a call leaves the dialog open. */
        @JvmStatic
        fun onCallClick(dialog: MatchSuccessNewDialog, view: View?) {
            CallingServiceProvider.call("match_success", dialog.anchor?.id.toString())
            dialog.onVideoCall?.invoke()
        }
    }
}
