package manager

/** The account, imported from this package by the home presenters. */
typealias AccountManager = account.AccountManager
