/*
 * Fetches the parent list from the API and returns it only when the call succeeded.
 */
package unnamed

class ParentListRepositoryImpl(
    private val api: ParentListApi
) : ParentListRepository {

    override suspend fun getParentList(): ParentListResponse {
        val response = api.getParentList()

        // A null or empty parents list is treated as a failure, just like a non-zero status.
        if (response.status == 0 && response.parents?.isNotEmpty() == true) {
            return response
        }

        throw IllegalStateException("Error for response $response")
    }

}
