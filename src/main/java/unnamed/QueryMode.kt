package unnamed

/**
 * Selects among three lookup modes; callers pick one per query.
 */
enum class QueryMode {
    GET,
    GET_ALL,
    CONTAINS
}
