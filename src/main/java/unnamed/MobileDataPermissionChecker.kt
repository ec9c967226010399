package unnamed

internal class MobileDataPermissionChecker(private val mobileDataProvider: NetworkConnectivityChecker) : PermissionRequester {
    /**
     * @return [PermissionState.Granted] if the mobile data provider reports a connection,
     * or [PermissionState.Forbidden] otherwise.
     */
    override fun requestPermission(permission: PermissionType): PermissionState {
        // The requested permission is ignored. Only the provider's connection state decides the
        // result.
        return if (mobileDataProvider.hasNetworkConnection()) {
            PermissionState.Granted
        } else {
            PermissionState.Forbidden
        }
    }
}
