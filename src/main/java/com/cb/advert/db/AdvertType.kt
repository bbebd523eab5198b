/*
 * The two kinds AdvertImpl dispatches on; splash has no entry here.
 */
package com.cb.advert.db

enum class AdvertType {
    REWARD_VIDEO,
    INTERSTITIAL,
}
