/*
 * Probes and reports failed server calls. reportFailure queues work on a single background thread.
 * The queued work drops expected failures and reduces the URL to its host and path. It then
 * resolves the host, pings it, and tries a TLS socket on port 443. sendAvailabilityReport packs
 * the outcomes into a bit code and sends them, with optional details, as the query string of a GET
 * to the legacy URL.
 */
package unnamed

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.InetAddress
import java.net.ProtocolException
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory

class ServerAvailabilityChecker(
    httpClientProvider: HttpClientProvider,
    private var getUserId: () -> String?,
    private val appVersion: String,
    private val legacyApiUrlProvider: LegacyApiUrlProvider,
    val isDebug: Boolean,
) {
    /**
     * The client is built on first use, so no client exists until a report is actually sent.
     */
    private val httpClient = lazy { buildHttpClient(httpClientProvider) }
    /**
     * A single thread runs reports one at a time in submission order, and the blocking probes stay
     * off the caller's thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Keeps only the first 300 characters; a 1000-character stack trace is sent as 300.
     */
    private fun truncateQuery(query: String): String {
        return if (query.length > 300) {
            query.substring(0, 300)
        } else query
    }

    private fun getHttpClient() = httpClient.value

    /**
     * Returns null for a null throwable; otherwise returns the full printed stack trace as text.
     */
    private fun stackTraceOf(throwable: Throwable?): String? {
        return throwable?.let {
            StringWriter().also {
                throwable.printStackTrace(PrintWriter(it, true))
            }.buffer.toString()
        }
    }

    private fun pingHost(address: InetAddress): Boolean {
        return try {
            // Runs the system ping with one packet and blocks until it exits; exit status 0 means
            // reachable, and any launch failure gives false.
            Runtime.getRuntime().exec("ping -c 1 ${address.hostAddress}").waitFor() == 0
        } catch (e: Exception) {
            false
        }
    }

    private fun canConnectSocket(address: InetAddress): Boolean {
        return try {
            // Creating the socket with an address and port opens the connection, so a connect
            // failure throws and yields false; the socket is closed right after isConnected is
            // read.
            val sslSocket: Socket = SSLSocketFactory.getDefault().createSocket(address, 443)
            sslSocket.isConnected.also {
                sslSocket.close()
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns false for failures treated as expected. Branch order matters because every listed
     * exception is an IOException, and SocketTimeoutException is also an InterruptedIOException. A
     * null throwable reaches else and counts as reportable.
     */
    private fun isReportableFailure(throwable: Throwable?): Boolean {
        return when (throwable) {
            is EOFException -> stackTraceOf(throwable)?.contains("RealWebSocket") != true
            is ProtocolException -> throwable.message != "Expected HTTP 101 response but was '403 Forbidden'"
            is SocketTimeoutException -> throwable.message?.contains("sent ping but didn't receive pong within") != true
            is FileNotFoundException -> false
            is InterruptedIOException -> false
            is SocketException -> throwable.message != "Socket closed"
            is IOException -> throwable.message != "Canceled"
            else -> true
        }
    }

    private fun resolveAddress(host: String): InetAddress? {
        return try {
            // Takes the first resolved address; any lookup failure yields null instead of
            // throwing.
            InetAddress.getAllByName(host)[0]
        } catch (e: Exception) {
            null
        }
    }

    private fun sendAvailabilityReport(
        isInvalidResponse: Boolean,
        domainWasResolved: Boolean,
        isReachable: Boolean,
        connectionWasSuccess: Boolean,
        httpCode: Int,
        userId: String?,
        debugMessage: String?,
        method: String?,
        url: String,
    ) {
        // Nothing is sent when no report URL is configured.
        if (legacyApiUrlProvider.url.isBlank()) {
            return
        }

        // Bit flags: 8 invalid response, 4 resolved, 2 reachable, 1 connected
        val problemCode = (
                (if (isInvalidResponse) 8 else 0) or
                (if (domainWasResolved) 4 else 0) or
                (if (isReachable) 2 else 0) or
                (if (connectionWasSuccess) 1 else 0)
                )

        try {
            // If building the form fails, the error is logged, the buffer stays empty, and the
            // request is still sent with an empty query.
            val body = Buffer().also { buffer ->
                try {
                    FormBody.Builder()
                        .add("code", "$problemCode")
                        .add("appVersion", appVersion)
                        .add("device", "1")
                        .add("locale", Locale.getDefault().toString())
                        .apply {
                            // Optional fields are added only when present, and httpCode only when
                            // it is positive.
                            userId?.let {
                                add("userId", userId)
                            }

                            if (httpCode > 0) {
                                add("httpCode", "$httpCode")
                            }

                            debugMessage?.also {
                                add("debugMessage", truncateQuery(it))
                            }

                            method?.also {
                                add("method", it)
                            }

                            add("url", url)
                        }
                        .build()
                        .writeTo(buffer)
                } catch (e: Exception) {
                    Logger.tag("ServerAvailability").error(e.rootCause(), "Can't form request body for logging server availability problems")
                }
            }

            // Executed synchronously on the executor thread; the response is closed unread because
            // only the sending matters.
            FirebasePerfOkHttpClient.execute(
                getHttpClient().newCall(
                    Request.Builder().run {
                        // The form-encoded text is drained from the buffer and appended after
                        // "/?", so every field travels in the query string.
                        url("${legacyApiUrlProvider.url}/?${body.readString(Charset.forName("UTF-8"))}")
                    }.build(),
                ),
            ).close()
        } catch (e: Exception) {
            // Debug builds log the root cause; other builds log only the message.
            if (isDebug) {
                Logger.tag("ServerAvailability").warn(e.rootCause(), "Can't send server availability problems request")
            } else {
                Logger.tag("ServerAvailability").warn("Can't send server availability problems request")
            }
        }
    }

    /**
     * Follows the cause chain to its deepest link; a throwable without a cause returns itself.
     */
    fun Throwable.rootCause(): Throwable {
        var (underlying, current) = this to this.cause
        while (current != null) {
            underlying = current
            current = underlying.cause
        }
        return underlying
    }

    companion object {
        /**
         * Derived from the provider's primary client, with a null proxy and 10-second connect,
         * read and write timeouts.
         */
        private fun buildHttpClient(httpClientProvider: HttpClientProvider): OkHttpClient = httpClientProvider.getPrimary()
            .newBuilder()
            .proxy(null)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

        private fun resolveAndReport(
            checker: ServerAvailabilityChecker,
            throwable: Throwable?,
            url: String,
            code: Int,
            method: String?
        ) {
            // Expected failures stop here, before any network probing.
            if (!checker.isReportableFailure(throwable)) {
                return
            }

            var host = ""
            val urlWithoutParams = try {
                val uri = Uri.parse(url)
                val hostAndPath = "${uri.host ?: ""}${uri.path ?: ""}"
                uri.host?.let { host = it }
                hostAndPath
            } catch (e: Exception) {
                ""
            }
            val addrSuccess: Boolean
            var pingSuccess = false
            var socketSuccess = false

            val address = checker.resolveAddress(host)
            // Ping and socket probes run only after a successful lookup; otherwise all three probe
            // flags stay false.
            if (address != null) {
                pingSuccess = checker.pingHost(address)
                socketSuccess = checker.canConnectSocket(address)
                addrSuccess = true
            } else {
                addrSuccess = false
            }

            // Code 0 means no response was received, so 404 marks a response problem while 0 and
            // 200 do not.
            val success = (code == 200)
            val responseProblem = (code != 0 && !success)

            // The debug message is the stack trace of the root cause, or null when there is no
            // throwable.
            checker.sendAvailabilityReport(
                responseProblem,
                addrSuccess,
                pingSuccess,
                socketSuccess,
                code,
                checker.getUserId(),
                with(checker) { throwable?.rootCause() }.let { checker.stackTraceOf(it) },
                method,
                urlWithoutParams
            )
        }
    }

    /**
     * Returns at once; probing and sending happen later on the executor thread.
     */
    fun reportFailure(responseCode: Int, exception: Throwable?, method: String?, url: String) {
        executor.execute {
            resolveAndReport(this, exception, url, responseCode, method)
        }
    }
}
