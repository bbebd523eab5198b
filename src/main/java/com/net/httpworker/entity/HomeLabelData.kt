package com.net.httpworker.entity

/** The home labels: groups, each with its sub labels. */
data class HomeLabelData(val labels: List<HomeLabel>? = null)

data class HomeLabel(val id: Int = 0, val name: String? = null, val sub: MutableList<HomeLabel>? = null)
