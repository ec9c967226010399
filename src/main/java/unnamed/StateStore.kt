package unnamed

/** The user's state over the account session, as AppModule6 builds it; no file calls a member of it. */
class StateStore(userProvider: StateProvider, sessionManager: SessionManager)
