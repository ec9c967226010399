package unnamed

interface UserApi {

    /**
     * The setting is sent through a GET request, so name and value travel in the query string.
     */
    @GetRequest("user/setSetting?method=user.setSetting")
    suspend fun setSetting(
        @QueryParam("name") name: String,
        @QueryParam("value") value: String,
    ): MonitoringConfig

    @PostRequest("/user/setSettings?method=user.setSettings")
    @RequestHeaders("Content-Type: application/json")
    suspend fun setSettings(@BodyParam request: SettingsRequest?): GeofenceResponse

    @PostRequest("user/registerByNothing?method=user.registerByNothing&withSettings=1")
    @FormEncoded
    suspend fun registerByNothing(
        @QueryParams getQueries: Map<String, String?>,
        @FormFields postFields: Map<String, String>,
    ): UserResponse

    @GetRequest("user/getUserData?method=user.getUserData&withSettings=1")
    suspend fun getUserData(
        @QueryParam("u") token: String,
        @QueryParam("reason") reason: String,
        @QueryParams getQueries: Map<String, String>,
    ): UserResponse
}
