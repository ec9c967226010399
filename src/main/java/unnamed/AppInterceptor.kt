package unnamed

import okhttp3.Interceptor

/** An OkHttp interceptor of the app. */
interface AppInterceptor : Interceptor
