package unnamed

import android.content.Context
import android.os.Build

class RequestParamsProvider(
    private val context : Context,
    private val userProvider : StateProvider<UserSession?>,
    private val environmentProvider : StringSupplier2,
    private val uidRepository : UidProvider
) : RequestParamsSource {

    /**
     * uid and env are read once at construction, so later changes to them are not picked up.
     */
    private val params = mapOf(
        PairFactory.create("deviceType", "Android"),
        PairFactory.create("device_type", "Android"),
        PairFactory.create("os_version", Build.VERSION.RELEASE),
        PairFactory.create("app_version", "2008930"),
        PairFactory.create("app", "child"),
    ).toMutableMap().apply {
        this["uid"] = uidRepository.uid()
        this["env"] = environmentProvider.get()
    }

    override fun buildParams() : Map<String,String> {
        val requestParams = MapFactory2.copyOf(params)
        // Locale and user token are read on every call, so changes show up in the next request.
        requestParams["locale"] = context.getString(StringResources.Y)
        val user = userProvider.get()

        // With no session, "u" is still sent, as an empty string.
        requestParams["u"] = user?.token() ?: ""

        return requestParams
    }
}
