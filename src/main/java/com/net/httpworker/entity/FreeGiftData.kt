package com.net.httpworker.entity

/** The free gifts the account holds: how many, and which gift they are. */
class FreeGiftData(val prop_num: Int = 0, val extra_info: GiftsBean? = null)

/** The backend's gift list, with the account's free gifts. */
class GiftListData(val list: List<GiftsBean>? = null, val free_gift: FreeGiftData? = null)
