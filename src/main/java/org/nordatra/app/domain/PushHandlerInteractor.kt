package org.nordatra.app.domain

import unnamed.PushHandler
import unnamed.PushHandlerAlt

/** Serves both push-handler types (PushHandlerModule binds each to this one instance). */
class PushHandlerInteractor : PushHandler, PushHandlerAlt
