package unnamed

class MobileDataPermissionChecker(private val mobileDataProvider: MobileDataProvider) : PermissionChecker {
    /**
     * @return [PermissionState.Granted] if the mobile data provider reports a connection,
     * or [PermissionState.Forbidden] otherwise.
     */
    override fun requestPermission(permission: Permission): PermissionState {
        // The requested permission is ignored. Only the provider's connection state decides the
        // result.
        return if (mobileDataProvider.hasNetworkConnection()) {
            PermissionState.Granted
        } else {
            PermissionState.Forbidden
        }
    }
}
