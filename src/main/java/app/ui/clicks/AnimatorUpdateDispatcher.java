package app.ui.clicks;

import android.animation.ValueAnimator;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.chat.dialog.SendSuperLikeDialog;
import com.cb.storeui.dialog.Package20301Dialog;

/**
 * Target is declared as the base dialog but is cast to a concrete subclass on every frame. Kind 0
 * expects SendSuperLikeDialog; every other kind expects Package20301Dialog.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final BaseCenterDialog target;

    public AnimatorUpdateDispatcher(BaseCenterDialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                SendSuperLikeDialog.handleAnimationUpdate((SendSuperLikeDialog) target, animator);
                return;
            default:
                Package20301Dialog.handleAnimationUpdate((Package20301Dialog) target, animator);
                return;
        }
    }
}
