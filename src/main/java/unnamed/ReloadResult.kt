package unnamed

/** What reloading the account with a token showed. */
sealed class ReloadResult {
    /** The server no longer knows the token: the account is gone. */
    object Invalid : ReloadResult()

    /** The account is unchanged. */
    object Valid : ReloadResult()

    /** The account changed; [user] is the new one. */
    class Updated(val user: UserSession) : ReloadResult()
}
