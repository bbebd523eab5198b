/*
 * Dispatches a view click to one of fifteen static handlers, chosen by an integer fixed at
 * construction, together with the single stored object. The stored object is cast to whatever type
 * the chosen handler takes. For most selectors that is the owning fragment, activity, adapter or
 * dialog, but for selectors 0 and 3 it is a data item instead.
 */
package app.call.listeners;

import android.view.View;

import com.cb.chat.adapter.PrivateMediaAdapter;
import com.cb.chat.ui.WhoLikeMeActivity;
import com.cb.discover.MediaFragment;
import com.cb.discover.video.CardAnchorAdapter;
import com.cb.homeui.FeedParentFragment;
import com.cb.homeui.anchor.ImgPreviewActivity;
import com.cb.main.MainActivity;
import com.cb.mineui.MineFragment;
import com.cb.mineui.activity.PhoneBindingActivity;
import com.cb.mineui.dialog.BindInvitedCodeDialog;
import com.cb.storeui.dialog.Charge8302Dialog;
import com.cb.storeui.dialog.LikeMe9008Dialog;
import com.cb.storeui.dialog.SayHiDialog;
import com.cb.storeui.dialog.VipChargeWillingnessDialog;
import com.cb.videocall.adapter.VideoChatAdapter;
import com.net.httpworker.entity.anchor.MediaVideoItem;
import com.net.httpworker.entity.anchor.PrivateMediaAnchor;

/**
 * 按 selector 将点击分发到对应的静态处理方法，target 为传给该方法的对象。
 */
public final class MultiTargetClickListener implements View.OnClickListener {

    /**
     * Values 0 to 13 each have their own branch. Any other value, for example 14 or -1, lands in
     * the default branch, so a mistyped selector still calls a handler instead of failing.
     */
    public final int selector;
    public final Object target;

    /**
     * The parameters come as target then selector, the reverse of the field order. Nothing checks
     * that target suits the selector, so a non-null object of the wrong type throws
     * ClassCastException on click.
     */
    public MultiTargetClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                // Here target is a PrivateMediaAnchor data item rather than the adapter.
                PrivateMediaAdapter.onAnchorClick((PrivateMediaAnchor) target, view);
                break;
            case 1:
                WhoLikeMeActivity.onAnchorClick((WhoLikeMeActivity) target, view);
                break;
            case 2:
                MediaFragment.onGuideClick((MediaFragment) target, view);
                break;
            case 3:
                // Likewise, target here is a MediaVideoItem, not the CardAnchorAdapter.
                CardAnchorAdapter.onAvatarClick((MediaVideoItem) target, view);
                break;
            case 4:
                FeedParentFragment.onDayBoxClick((FeedParentFragment) target, view);
                break;
            case 5:
                ImgPreviewActivity.handleViewClick((ImgPreviewActivity) target, view);
                break;
            case 6:
                MainActivity.onCardTabClick((MainActivity) target, view);
                break;
            case 7:
                MineFragment.openTaskList((MineFragment) target, view);
                break;
            case 8:
                PhoneBindingActivity.onBackClick((PhoneBindingActivity) target, view);
                break;
            case 9:
                BindInvitedCodeDialog.onCloseClick((BindInvitedCodeDialog) target, view);
                break;
            case 10:
                Charge8302Dialog.onProductClick((Charge8302Dialog) target, view);
                break;
            case 11:
                LikeMe9008Dialog.onProductClick((LikeMe9008Dialog) target, view);
                break;
            case 12:
                SayHiDialog.onCloseClick((SayHiDialog) target, view);
                break;
            case 13:
                VipChargeWillingnessDialog.onCloseClick((VipChargeWillingnessDialog) target, view);
                break;
            default:
                VideoChatAdapter.onMessageClick((VideoChatAdapter) target, view);
                break;
        }
    }


}
