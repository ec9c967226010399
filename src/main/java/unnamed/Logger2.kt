package unnamed

import timber.log.Timber

/**
 * Static logging facade over Timber; tag(...) gives a logger that writes under that tag.
 */
object Logger2 {

    class Tagged(private val tag: String) {
        fun log(message: String) = Timber.tag(tag).d(message)
        fun info(message: String) = Timber.tag(tag).i(message)
        fun warn(message: String) = Timber.tag(tag).w(message)
        fun error(message: String) = Timber.tag(tag).e(message)
        fun error(t: Throwable) = Timber.tag(tag).e(t)
        fun error(t: Throwable, message: String) = Timber.tag(tag).e(t, message)
    }

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun withTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)
}
