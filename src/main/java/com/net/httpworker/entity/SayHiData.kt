package com.net.httpworker.entity

import com.net.httpworker.entity.anchor.AnchorBean

/** The hosts the user may greet at once. */
data class SayHiData(val list: List<AnchorBean>? = null)
