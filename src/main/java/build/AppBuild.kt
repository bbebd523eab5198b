package build

/** Facts of this build of the app. */
object AppBuild {
    /** The product flavor the build was made for; this build is the default one, 0. */
    @JvmField
    val flavor: Int = 0
}
