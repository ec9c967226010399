/*
 * Defines a verifier that checks a certificate chain against a hostname and returns the accepted
 * chain or throws SSLPeerUnverifiedException; forTrustManager gets a platform-built verifier for a
 * trust manager.
 */
package unnamed

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

abstract class CertificateChainVerifier {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun verifyChain(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        fun forTrustManager(trustManager: X509TrustManager): CertificateChainVerifier =
            PlatformSupport.get().buildChainVerifier(trustManager)
    }
}
