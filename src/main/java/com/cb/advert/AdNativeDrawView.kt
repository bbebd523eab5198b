/*
 * A FrameLayout that reads text colours, text sizes and CTA backgrounds from XML, inflates a
 * native ad layout into itself, and then requests a native ad. It picks a random unit id from
 * AdConfig.adUnitIds, and load results go to a NativeAdLoadListener built with this view and that
 * unit id. The nativeAd field is destroyed when the view leaves the window.
 */
package com.cb.advert

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ad.callback.AdConfig
import app.ad.callback.NativeAdLoadListener
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd

class AdNativeDrawView : FrameLayout {
    /**
     * The inflate call attaches to this view and returns it, so this field holds this view itself
     * rather than a separate child.
     */
    lateinit var mRootView: View
    var adView: ATNativeAdView? = null

    /**
     * Read from the ad_mode attribute, and 0 when the attribute is absent.
     */
    var adMode = 0
    var nativeAd: NativeAd? = null
    var atNative: ATNative? = null

    /**
     * The colour fields hold resource ids, not colour ints. Every constructor chains to the
     * three-argument one, which always overwrites these white defaults, using black when an
     * attribute is missing.
     */
    var titleTextColor: Int = R.color.white
    var titleTextSize: Float = 16f
    var descTextColor: Int = R.color.white
    var descTextSize: Float = 12f
    var ctaTextColor: Int = R.color.white
    var ctaTextSize: Float = 14f
    /**
     * Declared nullable, but the constructor always assigns them, because getResourceId falls back
     * to R.color.blue.
     */
    var ctaBackgroundColor: Int? = null
    var ctaBackground: Int? = null


    /**
     * This constructor and the next chain down, so attribute reading and the ad request run for
     * every way the view is built.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With null attrs, every read below returns its default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdNativeDrawView)

        adMode = typedArray.getInt(R.styleable.AdNativeDrawView_ad_mode, 0)

        titleTextColor =
            typedArray.getResourceId(R.styleable.AdNativeDrawView_title_text_color, R.color.black)
        // getDimension returns pixels (a missing attribute gives the default in sp, as pixels);
        // dividing by scaledDensity gives sp, and adding 0.5 before toInt rounds. For example,
        // 44 px at scaledDensity 3.0 is 14.67 + 0.5 = 15.17, which becomes 15.
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        titleTextSize =
            (typedArray.getDimension(R.styleable.AdNativeDrawView_title_text_size, 16f * scaledDensity) / scaledDensity + 0.5f).toInt()
                .toFloat()

        descTextColor =
            typedArray.getResourceId(R.styleable.AdNativeDrawView_desc_text_color, R.color.black)
        descTextSize =
            (typedArray.getDimension(R.styleable.AdNativeDrawView_desc_text_size, 12f * scaledDensity) / scaledDensity + 0.5f).toInt()
                .toFloat()

        ctaTextColor =
            typedArray.getResourceId(R.styleable.AdNativeDrawView_cta_text_color, R.color.black)
        ctaTextSize =
            (typedArray.getDimension(R.styleable.AdNativeDrawView_cta_text_size, 14f * scaledDensity) / scaledDensity + 0.5f).toInt()
                .toFloat()

        ctaBackgroundColor = typedArray.getResourceId(R.styleable.AdNativeDrawView_cta_background_color, R.color.blue)
        ctaBackground = typedArray.getResourceId(R.styleable.AdNativeDrawView_cta_background, R.color.blue)
        // Recycle only after the last read, because a recycled TypedArray must not be used again.
        typedArray.recycle()

        Log.i("AdNativeDrawView", "loadNativeAd")
        mRootView = LayoutInflater.from(context).inflate(R.layout.native_draw_ad, this, true)
        adView = mRootView.findViewById(R.id.at_native_ad_view)

        // A null or empty id list means no request is made, and the view keeps only its inflated
        // layout.
        AdConfig.adUnitIds?.let {
            if (it.isNotEmpty()) {
                // shuffle reorders the shared AdConfig list in place, so index 0 is a random unit.
                // Other readers of that list also see the new order.
                it.shuffle()
                val unitId = it[0]
                if (atNative == null) {
                    atNative = ATNative(context, unitId, NativeAdLoadListener(this, unitId))
                }
                // The request starts loading asynchronously; its outcome arrives through the
                // NativeAdLoadListener passed above.
                atNative?.makeAdRequest()
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If no ad was ever assigned, the null check skips the call.
        nativeAd?.destory()
    }
}
