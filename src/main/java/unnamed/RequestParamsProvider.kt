/*
 * Builds the request parameters. The device and app fields, uid and env are computed once at
 * construction; locale and the user token are read again on each buildParams call.
 */
package unnamed

import android.content.Context
import android.os.Build

class RequestParamsProvider(
    private val context : Context,
    private val userProvider : StateProvider,
    private val environmentProvider : StringSupplier2,
    private val uidRepository : UidProvider
) : RequestParamsSource {

    private val params = mapOf(
        "deviceType" to "Android",
        "device_type" to "Android",
        "os_version" to Build.VERSION.RELEASE,
        "app_version" to "2008930",
        "app" to "child",
    ).toMutableMap().apply {
        this["uid"] = uidRepository.uid()
        this["env"] = environmentProvider.get()
    }

    override fun buildParams() : Map<String,String> {
        // Copies the base map so per-call entries never end up in params.
        val requestParams = params.toMutableMap()
        requestParams["locale"] = context.getString(StringResources.requestLocale)
        val user = userProvider.get()

        // With no user, "u" is an empty string.
        requestParams["u"] = user?.token() ?: ""

        return requestParams
    }
}
