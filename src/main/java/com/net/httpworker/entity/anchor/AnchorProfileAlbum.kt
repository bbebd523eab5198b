package com.net.httpworker.entity.anchor

/** One photo or video of a host's album. */
class AnchorProfileAlbum(val url: String = "", val is_photo: Boolean = true)
