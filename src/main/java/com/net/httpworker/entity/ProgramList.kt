package com.net.httpworker.entity

/**
 * A host's program (a paid show in a call): its id, name and price in diamonds. The guide's answer
 * carries the host's programs in list.
 */
class ProgramList(
    val id: Int = 0,
    val name: String? = null,
    val diamonds: Int = 0,
    val list: List<ProgramList>? = null,
)
