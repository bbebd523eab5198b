package app.ad.callback

/** The ad switches and the native ad units the draw views pick from. */
object AdConfig {
    var isSplashEnabled = true

    var adUnitIds: MutableList<String>? = mutableListOf("native_draw")
}
