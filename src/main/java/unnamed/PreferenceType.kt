/*
 * One constant per SharedPreferences value type the provider answers.
 */
package unnamed

/** The value types the cross-process preferences provider can read (a path segment of its URIs). */
enum class PreferenceType {
    STRING,
    INT,
    LONG,
    FLOAT,
    BOOLEAN,
    STRING_SET,
}
