/*
 * Adds suppressed exceptions through Throwable.addSuppressed, found by reflection, and hands out a
 * DefaultStrategy. Both methods are open, so subclasses can replace either one.
 */
package unnamed

import java.lang.reflect.Method

internal open class ThrowableSuppressionHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no method, the null check makes this call do nothing.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): Strategy {
        return DefaultStrategy()
    }

    private object SuppressionMethods {

        /**
         * Looked up once, when SuppressionMethods is first used. Only the overload taking a single
         * Throwable matches.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { m ->
            m.name == "addSuppressed" && m.parameterTypes.singleOrNull() == Throwable::class.java
        }

        @Suppress("unused")
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { m ->
            m.name == "getSuppressed"
        }
    }
}
