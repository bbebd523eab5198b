package com.net.httpworker.entity.anchor

/** A host as the lists and dialogs show one. */
data class AnchorBean(val id: String = "")
