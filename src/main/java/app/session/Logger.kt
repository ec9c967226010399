package app.session

/**
 * The SDK's logger: the same object as unnamed.Logger5.
 */
typealias Logger = unnamed.Logger5
