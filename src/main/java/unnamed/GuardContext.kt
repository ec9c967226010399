package unnamed

import java.io.Serializable

/** What a guard shows; it travels to the guard service or screen in an intent. */
interface GuardContext : Serializable {
    /** A guard with an id is shown once only; null shows it each time. */
    val idContext: String? get() = null
}
