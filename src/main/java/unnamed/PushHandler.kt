package unnamed

/** A handler of the push that opened the app (bound by PushHandlerModule to PushHandlerInteractor). */
interface PushHandler
