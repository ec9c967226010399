package unnamed

/** Arguments of the permission wizard screen (id 81): full-screen flag and its texts. */
class PermissionArguments(
    val isFullScreen: Boolean,
    val title: String?,
    val description: String?,
    val buttonText: String?
) : ScreenArguments()
