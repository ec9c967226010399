/*
 * Exception with a fixed message that carries no cause or extra data.
 */
package app.session

class FusedProviderDisabledException : Exception("Fused provider is not enabled")
