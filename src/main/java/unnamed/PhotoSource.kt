package unnamed

/** Where the photo of a finished task comes from. */
enum class PhotoSource { CAMERA, GALLERY }
