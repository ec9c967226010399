/*
 * Each topic's key is the FAQ screen name it supplies through FaqScreenName.
 */
package unnamed

/** Support (FAQ) pages the family screens open; the support starter is the FAQ router. */
enum class SupportTopic(override val key: String) : FaqScreenName {
    WHERE_IS_CODE("where_is_code"),
}

typealias SupportStarter = FaqRouter
