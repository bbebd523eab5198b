package d9

typealias AccountManager = account.AccountManager
