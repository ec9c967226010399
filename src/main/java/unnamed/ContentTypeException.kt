/*
 * Defines an exception whose message puts the rejected Content-Type value after a fixed prefix.
 */
package unnamed

public class ContentTypeException(value: String) : Exception("Bad Content-Type format: $value")
