/*
 * Wraps Timber and looks up the tree again on every call. With a tag, Timber.tag sets a one-shot
 * tag for the next log and returns the forest; without one, the forest itself is used, so each
 * planted tree chooses its own tag. Many method names are aliases for the same four levels. Logger
 * is the one untagged instance, and its factory methods each build a new TaggedLogger rather than
 * reusing one.
 */
package unnamed

import timber.log.Timber

/**
 * Logging facade over Timber. [Logger] logs untagged; [Logger.forTag] and its other names give a
 * logger whose lines carry the tag.
 */
open class TaggedLogger(private val tagName: String?) {

    /**
     * Called for every log line and never cached, because the tag set by Timber.tag applies only
     * to the very next log call.
     */
    private fun tree(): Timber.Tree = tagName?.let { Timber.tag(it) } ?: Timber.asTree()

    fun d(message: String) = tree().d(message)
    fun d(t: Throwable, message: String? = null) = tree().d(t, message)
    fun debug(message: String) = d(message)

    fun info(message: String) = tree().i(message)
    /**
     * log writes at debug level, not info, in both of its forms.
     */
    fun log(message: String) = tree().d(message)
    fun log(t: Throwable, message: String? = null) = tree().d(t, message)

    fun warn(message: String) = tree().w(message)
    fun warn(t: Throwable, message: String? = null) = tree().w(t, message)
    fun warning(message: String) = warn(message)
    fun warning(t: Throwable, message: String? = null) = warn(t, message)

    fun e(message: String) = tree().e(message)
    fun e(t: Throwable, message: String? = null) = tree().e(t, message)
    fun error(message: String) = e(message)
    fun error(t: Throwable, message: String? = null) = e(t, message)

    /** A failure worth reporting; logged at error level. */
    fun report(t: Throwable, message: String? = null) = e(t, message)
}

object Logger : TaggedLogger(null) {

    val instance: Logger get() = this

    val Default: Logger get() = this

    fun forTag(tag: String) = TaggedLogger(tag)
    fun tag(tag: String) = TaggedLogger(tag)
    fun withTag(tag: String) = TaggedLogger(tag)
    fun logger(tag: String) = TaggedLogger(tag)

    fun tagStatic(tag: String) = TaggedLogger(tag)

    fun logException(e: Throwable) = error(e)
}
