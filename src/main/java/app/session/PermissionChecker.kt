/*
 * Reports whether fine location, background location and activity recognition permissions are
 * granted by passing each question to the wrapped permission source.
 */
package app.session

internal class PermissionChecker(
    private val permissionRepository: PermissionChecker2
) {
    fun hasFineLocation(): Boolean {
        return permissionRepository.hasFineLocationPermission()
    }

    fun hasBackgroundLocation(): Boolean {
        return permissionRepository.hasBackgroundLocationPermission()
    }

    fun hasActivityRecognition(): Boolean {
        return permissionRepository.hasActivityRecognitionPermission()
    }
}
