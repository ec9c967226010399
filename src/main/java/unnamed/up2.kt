/*
 * X509TrustManager singleton for OkHttp. It leaves client and server chain checks to the
 * platform's default trust manager and throws CertificateException when there is none. As accepted
 * issuers it reports the default set plus certificates read from app assets. Outside debug mode,
 * init must run before getAcceptedIssuers, because asset loading reads appContext; without it each
 * load fails and is dropped. configureBuilder and createSslSocketFactory put this manager into an
 * SSL context from OkHttp's Platform, and any failure there leaves the builder unchanged or yields
 * null.
 */
package unnamed

import android.app.Application
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.LinkedList
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform

object CertTrustManager : X509TrustManager {
    /**
     * Asset paths of extra certificates merged into getAcceptedIssuers. A path that cannot be
     * opened or parsed is skipped.
     */
    private val ourCertPaths = listOf(
        "cert/dst_root_ca_x3.cer",
    )

    /**
     * The cast picks the KeyStore overload of init, and a null KeyStore selects the platform's
     * default CAs. The first X509TrustManager offered is kept; if there is none this is null.
     */
    private val systemTrustManager: X509TrustManager? =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())?.run {
            init(null as? KeyStore)
            trustManagers
        }?.firstOrNull() as? X509TrustManager

    /**
     * Both are set only by init. Until then appContext is null and debugMode is false.
     */
    private var appContext: Application? = null
    private var debugMode: Boolean = false

    fun init(context: Application, isDebug: Boolean) {
        appContext = context
        debugMode = isDebug
    }

    private fun acceptedIssuersOf(trustManager: X509TrustManager?): Iterable<X509Certificate> {
        return trustManager?.acceptedIssuers?.toList() ?: emptyList()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        (systemTrustManager ?: throw CertificateException("No system trust manager"))
            .checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        (systemTrustManager ?: throw CertificateException("No system trust manager"))
            .checkServerTrusted(chain, authType)
    }

    /**
     * Builds a fresh list on every call: the system issuers first, then the asset certificates
     * that load. For example, 140 system CAs plus one loaded asset certificate give 141 entries.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // In debug mode no issuers are reported, and asset loading and logging are skipped.
        if (debugMode) return emptyArray()

        val certificates = LinkedList<X509Certificate>()
        certificates += acceptedIssuersOf(systemTrustManager)

        // If the X.509 factory is unavailable this is null, and loadCertificates then returns an
        // empty list instead of throwing.
        val certFactory = kotlin.runCatching {
            CertificateFactory.getInstance("X.509")
        }.getOrNull()
        val ourCerts = loadCertificates(certFactory, ourCertPaths)
        Logger2.tag("debug_certificates").log("ourCerts: $ourCerts")
        certificates += ourCerts
        return certificates.toTypedArray()
    }

    private fun loadCertificates(certificateFactory: CertificateFactory?, paths: Iterable<String>): List<X509Certificate> {
        return if (certificateFactory != null) {
            paths.mapNotNull { path -> loadCertificate(certificateFactory, path) }
        } else {
            emptyList()
        }
    }

    private fun loadCertificate(certificateFactory: CertificateFactory?, path: String): X509Certificate? {
        return if (certificateFactory != null) {
            kotlin.runCatching {
                // Any failure becomes null and is dropped by mapNotNull. This includes appContext
                // being null before init, a missing asset and a result that is not an
                // X509Certificate.
                certificateFactory.generateCertificate(appContext!!.assets.open(path)) as X509Certificate
            }.getOrNull()
        } else {
            null
        }
    }

    @JvmStatic
    fun configureBuilder(builder: OkHttpClient.Builder) {
        // Exceptions are swallowed, and a null factory leaves the builder's default SSL setup. The
        // same object is passed as trust manager so that OkHttp's checks match the socket factory.
        runCatching<Unit> {
            val sslSocketFactory = createSslSocketFactory()
            if (sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory, CertTrustManager)
            }
        }
    }

    @JvmStatic
    fun createSslSocketFactory(): SSLSocketFactory? {
        // The context gets no key managers, this manager as its only trust manager and the default
        // random source. Any exception returns null.
        return kotlin.runCatching {
            Platform.get().newSSLContext().apply {
                init(null, arrayOf(CertTrustManager), null)
            }.socketFactory
        }.getOrNull()
    }
}
