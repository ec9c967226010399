/*
 * ERROR also stands for any read the app could not complete, besides the SDK's own state.
 */
package unnamed

/**
 * Activation state of the geo producer as the app reads it from ActivationProvider: the SDK sends
 * its activation state by ordinal, so the order must stay the SDK's.
 */
enum class ProducerState {
    ACTIVATING,
    ACTIVATED,
    DEACTIVATED,
    ACTIVATED_TO_ANOTHER_PRODUCER_ID,
    ERROR,
}
