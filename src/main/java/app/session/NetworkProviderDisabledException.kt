/*
 * Exception with a fixed message for a disabled network provider.
 */
package app.session

internal class NetworkProviderDisabledException : Exception("Network provider is not enabled")
