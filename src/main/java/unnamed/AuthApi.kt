package unnamed

/** The account's backend API, which the tree holds as UserApi (the auth repository's authenticationApi). */
typealias AuthApi = UserApi
