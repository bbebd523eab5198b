package storage

/** The signed-in account, under the name the match pages use. */
typealias AccountManager = account.AccountManager
