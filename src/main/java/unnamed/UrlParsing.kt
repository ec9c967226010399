package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Parses an http(s) URL; throws IllegalArgumentException when it is not one. */
fun parseUrl(url: String): HttpUrl = url.toHttpUrl()
