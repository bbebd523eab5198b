// Stand-in for AndroidAutoSize's AutoSizeConfig (not served): holds the design width that the
// app's adapt listener sets; no density is converted.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    /** The design width in dp that screens are laid out against. */
    var designWidthInDp: Int = 360

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
