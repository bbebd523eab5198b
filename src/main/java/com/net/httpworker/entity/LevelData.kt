package com.net.httpworker.entity

/** The account's level and the level table: the diamonds that each level needs. */
class LevelData(val user_levels: Int = 0, val levels: List<Level>? = null) {
    class Level(val level: Int = 0, val need: Int = 0)
}
