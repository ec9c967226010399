package app.session

/**
 * Thrown when a stored session row is missing or incomplete (no row for the id, no create date).
 */
class SessionIntegrityException : IllegalStateException()
