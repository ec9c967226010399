/*
 * Adds a suppressed exception to a cause, using Throwable.addSuppressed when the Android SDK level
 * read by reflection is 19 or higher or is unknown. Otherwise it defers to the parent helper.
 */
package unnamed

internal open class SuppressionStrategy : ThrowableSuppressionHelper() {

    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkVersion = SdkVersionHolder.sdkVersion
        // A null level, as when the Build class cannot be loaded, counts as new enough.
        return sdkVersion == null || sdkVersion >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object SdkVersionHolder {
        val sdkVersion: Int? = run {
            kotlin.runCatching {
                val fieldReflection = Class.forName("android.os.Build\$VERSION")
                val versionField = fieldReflection.getField("SDK_INT")
                versionField.get(null) as? Int
            }.getOrNull()
        }?.let { if (it > 0) it else null }
    }
}
