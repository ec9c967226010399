package unnamed

/** The chat's message loading over its stores, as AppModule6 builds it; no file calls a member of it. */
class MessageLoader(messageStore: MessageStore, userStore: UserStore)
