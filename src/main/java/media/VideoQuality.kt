package media

/**
 * Video quality level that RtcManager turns into the encoder size and frame rate.
 */
object VideoQuality {
    var level: Int = 0
}
