package unnamed

interface ParentListApi {
    /**
     * The method name travels as a query parameter. This call sends no arguments.
     */
    @ApiEndpoint("?method=parentlist.getDataByChild")
    suspend fun getParentList(): ParentListResponse
}
