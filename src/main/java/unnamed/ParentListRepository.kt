/*
 * The source of the parent list that the list's view model loads.
 */
package unnamed

/** The child's parents as the backend lists them. */
interface ParentListRepository {
    suspend fun getParentList(): ParentListResponse
}
