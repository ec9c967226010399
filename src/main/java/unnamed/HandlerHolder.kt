package unnamed

/** Holds the main thread's handler, as AppModule6 builds it; no file calls a member of it. */
class HandlerHolder(mainHandlerProvider: MainHandlerProvider)
