package geo.socket

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import java.security.cert.X509Certificate
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSession
import javax.net.ssl.X509TrustManager
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import unnamed.A30
import unnamed.Bz0
import unnamed.ConnectionOptionsProvider
import unnamed.DW
import unnamed.EW
import unnamed.F11
import unnamed.HA0
import unnamed.HL0
import unnamed.KL
import unnamed.Mp
import unnamed.PM0
import unnamed.R
import unnamed.SL
import unnamed.bg
import unnamed.dE2
import unnamed.gy2
import unnamed.hn1
import unnamed.ix1
import unnamed.kn1
import unnamed.logInfo
import unnamed.s21
import unnamed.tL
import unnamed.y21

class HttpClientRepository(
    private val context: Context,
    private val connectionOptionsProvider: ConnectionOptionsProvider,
    private val trueDateRepository: TrueDateRepository,
) {
    // Accepts every host name; only used when SSL is disabled in the connection options
    private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
        return true
    }

    class GeoRestLogger : s21 {
        override fun log(message: String) {
            logInfo("GeoRest", message)
        }
    }

    @SuppressLint("CustomX509TrustManager")
    class TrustAllTrustManager : X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = Unit

        @SuppressLint("TrustAllX509TrustManager")
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = Unit

        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    private val trustManagers by lazy { createTrustAllManagers() }

    private fun createTrustAllManagers(): Array<X509TrustManager> {
        return arrayOf(TrustAllTrustManager())
    }

    fun createBaseClient() = createClient().c {
        i(dE2.d) {
            timeoutConfig(this)
        }
    }

    private fun timeoutConfig(config: dE2.a) {
        config.e(60000L)
    }

    fun createRestClient(externalId: String) = createClient().c {
        i(y21.e) {
            f(GeoRestLogger())
            e(F11.ALL)
        }
        i(KL.c) {
            PM0.a(
                this,
                HL0.b {
                    g(true)
                    e(true)
                },
                SL.c.a.a()
            )
        }
        EW.b(this) {
            Mp.e(A30.b()) {
                d(connectionOptionsProvider.getRestBaseUrl(externalId, trueDateRepository.getNow()))
            }
        }
    }

    fun createAuthorizedClient(jwtToken: String, externalId: String) =
        createRestClient(externalId).c {
            EW.b(this) {
                gy2.b(this, "Authorization", "Bearer $jwtToken")
            }
        }

    private fun createClient() = Bz0.a(hn1.a) {
        if (!connectionOptionsProvider.isSslEnabled()) {
            b {
                b { createSsl(this) }
            }
        }
        i(HA0.d) {
            httpTimeoutsConfig(this)
        }
        i(tL.d) {
            backoff(this)
        }
        EW.b(this) {
            default(this)
        }
    }

    private fun createSsl(engineConfig: kn1.a) {
        val sslContext = ix1.a.g().n()
        sslContext.init(null, trustManagers, null)
        val sslSocketFactory = sslContext.socketFactory
        engineConfig.S(sslSocketFactory, bg.Z(trustManagers))
        engineConfig.M { hostname, session -> verifyHostname(hostname, session) }
    }

    private fun httpTimeoutsConfig(timeoutConfig: HA0.a) {
        timeoutConfig.g(30.seconds.inWholeMilliseconds)
        timeoutConfig.h(30.seconds.inWholeMilliseconds)
        timeoutConfig.f(30.seconds.inWholeMilliseconds)
    }

    private fun backoff(backoffConfig: tL.b) {
        backoffConfig.d(0.9f)
    }

    private fun default(requestBuilder: DW.a) {
        gy2.b(requestBuilder, "Accept-Encoding", "gzip")
        gy2.b(requestBuilder, "Geo-Version", "4.143")
        gy2.b(
            requestBuilder,
            "Geo-DeviceModel",
            Build.MODEL.substring(0, min(Build.MODEL.length, 256)).replace(" ", "_")
        )
        gy2.b(
            requestBuilder,
            "Geo-Device",
            "android/${Build.MANUFACTURER.replace(" ", "_")}/${Build.VERSION.SDK_INT}"
        )
        gy2.b(requestBuilder, "Geo-Locale", context.getString(R.string.geo_locale))
        gy2.b(
            requestBuilder,
            "Geo-Timezone",
            TimeUnit.MILLISECONDS.toMinutes(
                TimeZone.getDefault().getOffset(Date().time)
                    .toLong()
            ).toString()
        )
        gy2.b(requestBuilder, "Geo-AppVersion", connectionOptionsProvider.getAppVersion())
        Mp.e(A30.b()) {
            val headers = connectionOptionsProvider.getHeaders()
            headers.forEach { gy2.b(requestBuilder, it.key, it.value) }
        }
    }
}
