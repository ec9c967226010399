/*
 * Every member is @JvmStatic, so Java code can call Logger2.error(t) without going through
 * INSTANCE. The logging calls here are untagged and go straight to Timber, while tag and withTag
 * return a new TaggedLogger each time.
 */
package unnamed

import timber.log.Timber

/** Static logging calls over Timber, also for Java callers. */
object Logger2 {

    @JvmStatic fun tag(tag: String) = TaggedLogger(tag)
    @JvmStatic fun withTag(tag: String) = TaggedLogger(tag)

    @JvmStatic fun e(t: Throwable) = Timber.e(t)
    @JvmStatic fun error(t: Throwable) = Timber.e(t)
    @JvmStatic fun error(t: Throwable, message: String?) = Timber.e(t, message)
    @JvmStatic fun error(message: String) = Timber.e(message)
    @JvmStatic fun info(message: String) = Timber.i(message)
    @JvmStatic fun log(message: String) = Timber.d(message)
}
