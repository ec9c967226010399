/*
 * Models an offer as one of three sealed variants sharing an id. Only EnabledOffer passes true for
 * the private enabled flag.
 */
package unnamed

sealed class SpecialOffer(val id: String, private val enabled: Boolean) {

    class EnabledOffer(
        id: String,
        val isActive: Boolean,
        val config: String?,
        val group: String,
        val distributionEvent: String
    ) : SpecialOffer(id, true) {

        /**
         * Omits isActive and distributionEvent from the printed form.
         */
        override fun toString(): String {
            return "EnabledOffer(id: $id, group: $group, config: $config)"
        }
    }

    class DisabledOffer(id: String, val disabledReason: String) :
        SpecialOffer(id, false) {

        override fun toString(): String {
            return "DisabledOffer(id: $id, disabledReason: $disabledReason)"
        }
    }

    class NotInitializedOffer(id: String) : SpecialOffer(id, false) {
        override fun toString(): String {
            return "NotInitializedOffer(id: $id)"
        }
    }
}
