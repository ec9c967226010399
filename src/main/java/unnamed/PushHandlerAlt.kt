package unnamed

/** The push handler's second type (bound by PushHandlerModule to PushHandlerInteractor). */
interface PushHandlerAlt
