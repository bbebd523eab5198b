package com.db.database.entity

/** A picture of the account's own album. */
class ProfileAlbum(val url: String)
