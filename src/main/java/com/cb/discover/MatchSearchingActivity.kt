package com.cb.discover

/** The match search screen, under the name the match service uses. */
typealias MatchSearchingActivity = MatchActivity
