/*
 * Wraps a URL parse failure, naming the input string and keeping its cause.
 */
package unnamed

public class UrlParseException(urlString: String, cause: Throwable):
	IllegalStateException("Fail to parse url: $urlString", cause)
