/*
 * Sends a user registration as a JSON POST to the geodbmanager register path and returns the
 * HttpResponse, leaving any status check to the client setup or the caller.
 */
package geo.socket

import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

internal class GeoDbUserRegistrar(
    private val httpClient: HttpClient,
) {
    /**
     * The relative path resolves against the HttpClient's configured default URL, and a null
     * request is still passed to setBody, where the client's serialization handles it.
     */
    suspend fun register(request: RegisterRequest?): HttpResponse {
        return httpClient.request {
            url("geodbmanager/users/register")
            contentType(ContentType.Application.Json)
            setBody(request)
            method = HttpMethod.Post
        }
    }
}
