package com.net.httpworker.entity

/**
 * A host's answer script (UserApi.getAnswerScript), what a recorded call (strategy_call) plays once
 * taken: her video (with or without its sound), her lines at their seconds, and the second the video
 * blurs.
 */
class StoryRespond {
    var video_url: String? = null
    var voice: Boolean = false
    var list: List<Line>? = null
    var blur_second: Int = 0

    /** A line the host sends, at its second of the call. */
    class Line {
        var second: Int = 0
        var content: String? = null
    }
}
