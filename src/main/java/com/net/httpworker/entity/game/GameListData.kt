package com.net.httpworker.entity.game

/** The game list: every game, most played first, and those the account played, latest first. */
data class GameListData(val hot_list: List<GameInfo>?, val my_list: List<GameInfo>?)
