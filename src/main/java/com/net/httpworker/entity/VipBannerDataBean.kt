package com.net.httpworker.entity

/** A VIP feature page: picture, title and description (string resource ids), and its kind. */
class VipBannerDataBean(val img: Int, title: Int, val type: Int, desc: Int) {
    val intTitle: String? = title.toString()
    val mTag: String? = desc.toString()
}
