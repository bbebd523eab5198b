package com.inmobi.ads

/** Stand-in for InMobi's audio ad (the ad service is not rebuilt): the member the app's dispatch tables call; it plays nothing. */
class InMobiAudio {
    companion object {
        @JvmStatic
        fun a(ad: InMobiAudio) {}
    }
}
