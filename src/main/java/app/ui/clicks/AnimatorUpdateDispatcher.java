/*
 * Drives looping scale animations for two centre dialogs. pulse configures a ValueAnimator,
 * attaches an instance of this listener and cancels the loop when the dialog's view lifecycle
 * reaches ON_DESTROY. Each frame then goes to the handleAnimationUpdate of SendSuperLikeDialog for
 * kind 0, or of Package20301Dialog for any other kind. scale applies one frame's value to a
 * button.
 */
package app.ui.clicks;

import android.animation.ValueAnimator;
import android.view.View;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.chat.dialog.SendSuperLikeDialog;
import com.cb.storeui.dialog.Package20301Dialog;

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

    /** Pulses target's button (to the animator's end value and back, 600 ms each way) until its view goes. */
    public static void pulse(BaseCenterDialog target, int kind, ValueAnimator pulse) {
        pulse.setDuration(600);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        // An infinite repeat never ends on its own; only the destroy observer below stops it, and
        // without that observer frames would keep arriving after the dialog's view is gone.
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.addUpdateListener(new AnimatorUpdateDispatcher(target, kind));
        // Registered before start(), so a destroy event that arrives at any later point cancels
        // the running loop.
        target.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) pulse.cancel();
        });
        pulse.start();
    }

    /** A frame of a pulse: the button's scale. */
    public static void scale(View button, ValueAnimator animator) {
        // A missing button skips the frame instead of throwing.
        if (button == null) return;
        // Assumes a float animator such as ValueAnimator.ofFloat(1f, 1.1f); an int animator would
        // throw ClassCastException on this unboxing cast.
        float scale = (float) animator.getAnimatedValue();
        button.setScaleX(scale);
        button.setScaleY(scale);
    }
}
