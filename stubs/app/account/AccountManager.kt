package app.account

/** Stand-in: the ad SDK's account manager under its other package name (see `account.AccountManager`). */
typealias AccountManager = account.AccountManager
