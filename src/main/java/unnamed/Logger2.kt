package unnamed

import timber.log.Timber

/**
 * Static logging facade over Timber; tag()/withTag() give a logger with a fixed tag.
 */
object Logger2 {

    @JvmStatic
    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun error(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun error(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun info(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    @JvmStatic
    fun withTag(tag: String): TaggedLogger = TaggedLogger(tag)

    class TaggedLogger(private val tag: String) {

        fun error(throwable: Throwable, message: String) {
            Timber.tag(tag).e(throwable, message)
        }

        fun error(throwable: Throwable) {
            Timber.tag(tag).e(throwable)
        }

        fun e(throwable: Throwable) {
            Timber.tag(tag).e(throwable)
        }

        fun info(message: String) {
            Timber.tag(tag).i(message)
        }

        fun warn(message: String) {
            Timber.tag(tag).w(message)
        }

        fun log(message: String) {
            Timber.tag(tag).d(message)
        }
    }
}
