package models

/** One gift to show in a call: for how long (ms), who sent it, which gift, its picture and how many. */
class GiftItem(val duration: Long, val uid: Int, val giftId: Int, val picture: String?) {
    var count: Int = 1
}
