/*
 * Holds the hosts of a random match; each host can be written to and rebuilt from a Parcel, with
 * fields kept in one fixed order on both sides.
 */
package com.net.httpworker.entity

import android.os.Parcel
import android.os.Parcelable

/** The hosts a random match found (the first is the match). */
class ConstellationUserList(val list: List<ConstellationAnchor> = emptyList()) {

    class ConstellationAnchor(
        val id: Int = 0,
        val avatar: String? = null,
        val name: String? = null,
        val birthday: String? = null,
        val videoUrl: String? = null,
        val imgUrl: String? = null,
    ) : Parcelable {
        /**
         * The order here is the contract with createFromParcel: the int id first, then avatar,
         * name, birthday, videoUrl and imgUrl; a new field must go at the same spot in both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(avatar)
            dest.writeString(name)
            dest.writeString(birthday)
            dest.writeString(videoUrl)
            dest.writeString(imgUrl)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ConstellationAnchor> {
            /**
             * The strings are read back by position, so they fill the right fields only while this
             * order matches writeToParcel's.
             */
            override fun createFromParcel(source: Parcel) =
                ConstellationAnchor(source.readInt(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<ConstellationAnchor?> = arrayOfNulls(size)
        }
    }
}
