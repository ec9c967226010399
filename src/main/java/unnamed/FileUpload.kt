/*
 * Builds a multipart form with the file as its only part, posts it synchronously, and reads
 * result.url from the JSON answer. provide wraps that call into a code-and-result pair for older
 * callers.
 */
package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Uploads one file to the backend's file store (multipart POST, `?method=file.upload`) on the
 * caller's thread, through the app's HTTP client. A failed connection throws.
 */
class FileUpload(private val file: File) : KoinComponent {

    fun execute(): UploadAnswer {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        // The string that IdProvider provides is used as the path prefix with nothing inserted
        // after it, so it must end where "file/upload" can follow.
        val request = Request.Builder()
            .url(get<IdProvider>().provide() + "file/upload?method=file.upload")
            .post(body)
            .build()
        // The HTTP status is not checked, so any body is parsed; use closes the response even when
        // parsing throws.
        get<HttpClientProvider>().get().newCall(request).execute().use { response ->
            val result = ObjectMapper().readTree(response.body?.string().orEmpty()).get("result")
            // If the answer has no result object, or no url inside it, the answer holds null
            // instead of throwing.
            return UploadAnswer(result?.get("url")?.asText()?.let(::UploadResult))
        }
    }

    /** The upload as the legacy calls answer: code 0 with the stored file, else -1. */
    fun provide(): WebResult<UploadResult> =
        runCatching { execute().response }.onFailure { Logger2.error(it) }.getOrNull()
            .let { WebResult(if (it != null) 0 else -1, it) }
}

/** The answer of an upload: the stored file, or null when the server kept none. */
class UploadAnswer(val response: UploadResult?)

/** Where the server keeps an uploaded file. */
class UploadResult(val value: String) {
    /**
     * Exposes the same string as a plain Java field named url.
     */
    @JvmField val url: String = value
}
