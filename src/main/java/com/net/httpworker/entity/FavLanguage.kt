package com.net.httpworker.entity

/** The languages a user may pick. */
class FavLanguage
