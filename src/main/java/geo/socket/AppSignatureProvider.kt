/*
 * Reads the running app's signing certificate from PackageManager and turns it into an uppercase,
 * colon-separated SHA1 hex fingerprint, which getAppSha1 returns for SignatureRepository.
 * getSignatureHash chooses the package query and the signer list by API level. hashSignature
 * digests and hex-encodes one certificate, and sha1Fingerprint formats the first result. Any
 * failure is logged and ends as an empty string.
 */
package geo.socket

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import unnamed.Logger5 as Logger

internal class AppSignatureProvider(private val context: Context) : SignatureRepository {

    /**
     * Recomputed on every read. A 40-character SHA1 hex string such as "AB12..." is split into
     * pairs and joined, giving "AB:12:..." (20 pairs, 59 characters). A null hash gives "".
     */
    val sha1Fingerprint: String get() = getSignatureHash(algorithm = "SHA1")?.chunked(2)?.joinToString(":") ?: ""

    override fun getAppSha1(): String = sha1Fingerprint

    @SuppressLint("PackageManagerGetSignatures")
    private fun getSignatureHash(algorithm: String): String? {
        return try {
            // Below API 28 only the GET_SIGNATURES flag is used. API 33 and above take the
            // PackageInfoFlags overload instead of the int flag.
            val packageInfo = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNATURES
                    )
                }

                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                }

                else -> {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
                    )
                }
            }

            val listOfSignatureHash = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> {
                    packageInfo.signatures!!.map { hashSignature(it, algorithm) }
                }

                // With several signers, every APK content signer is hashed. Otherwise the signing
                // certificate history is used.
                packageInfo.signingInfo?.hasMultipleSigners() == true -> {
                    packageInfo.signingInfo?.apkContentsSigners!!.map { signature ->
                        hashSignature(signature, algorithm)
                    }
                }

                else -> {
                    packageInfo.signingInfo?.signingCertificateHistory!!.map { signature ->
                        hashSignature(signature, algorithm)
                    }
                }
            }

            // Only the first hash is returned. An empty list throws NoSuchElementException, which
            // the last catch turns into null.
            listOfSignatureHash.first()
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.logError("GeoNetwork", message = "Signature get failed with error \"Name not found\": ${e.message}")
            null
        } catch (e: NoSuchAlgorithmException) {
            Logger.logError("GeoNetwork", message = "Signature get failed with error \"No such an algorithm\": ${e.message}")
            null
        } catch (e: Exception) {
            Logger.logError("GeoNetwork", message = "Signature get failed: ${e.message}")
            null
        }
    }

    private fun hashSignature(signature: Signature, algorithm: String): String {
        val md = MessageDigest.getInstance(algorithm)
        md.update(signature.toByteArray())
        val digest = md.digest()
        val hexChars = CharArray(digest.size * 2)
        // Masking with 0xFF makes negative bytes positive. Byte -85 becomes 171, whose high nibble
        // 10 gives 'A' and low nibble 11 gives 'B'.
        digest.forEachIndexed { i, byte ->
            val v = byte.toInt() and 0xFF
            hexChars[i * 2] = "0123456789ABCDEF"[v ushr 4]
            hexChars[i * 2 + 1] = "0123456789ABCDEF"[v and 0x0F]
        }
        return String(hexChars)
    }
}
