package user

/** The account, imported from this package by the home tab. */
typealias AccountManager = account.AccountManager
