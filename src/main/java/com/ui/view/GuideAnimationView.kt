package com.ui.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * A guide's Lottie animation. Lottie 6.4.1 reports an end on every cancel, so a cancel made from the
 * end listener would end it again without end: a cancel once the animation is over does nothing.
 */
class GuideAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    override fun cancelAnimation() {
        if (isAnimating) super.cancelAnimation()
    }
}
