/*
 * Handed out by ordinal, so ACTIVATING is 0 and ERROR is 4. New values belong at the end.
 */
package unnamed

/**
 * The SDK's activation state; ActivationProvider hands it out by ordinal, which the app reads as
 * ProducerState, so the order must match ProducerState's.
 */
enum class ActivationState {
    ACTIVATING,
    ACTIVATED,
    DEACTIVATED,
    ACTIVATED_TO_ANOTHER_PRODUCER_ID,
    ERROR,
}
