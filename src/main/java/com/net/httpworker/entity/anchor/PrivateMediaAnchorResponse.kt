package com.net.httpworker.entity.anchor

/** A page of the hosts' private media; AnchorModel hands it on whole. */
class PrivateMediaAnchorResponse(val list: List<PrivateMediaAnchor> = emptyList())
