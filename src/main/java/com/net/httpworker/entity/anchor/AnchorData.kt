package com.net.httpworker.entity.anchor

import com.google.gson.annotations.SerializedName

/** A host's profile page: the host, its album, the account's like and the host's call price. */
class AnchorData(
    val anchor: AnchorBean = AnchorBean(),
    val online_time: String? = null,
    val post_count: Int = 0,
    val profile: AnchorProfile = AnchorProfile(),
    val album: List<AnchorProfileAlbum>? = null,
    @SerializedName("albums_unlock")
    val isAlbums_unlock: Boolean = false,
    val subscriptBundles: ArrayList<SubscriptBundle> = ArrayList(),
    /** 1 when the account likes the host. */
    val checkLike: Int = 0,
    val distance: String? = null,
    val call_price: CallPriceData? = null,
)

/** The host's counts on its profile. */
class AnchorProfile(val like: Int = 0)

/** What a call with the host costs a minute, and whether the page shows it. */
class CallPriceData(val call_price: Int = 0, val is_view: Boolean = false)
