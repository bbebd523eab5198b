package build

/** Facts the app was built with. */
object AppBuild {
    /** The product flavor the app was built for: the default one, 0. */
    @JvmField
    val flavor: Int = 0
}
