/*
 * Builds a cold flow that checks connectivity and, if online, posts a multipart upload of JPEG
 * files to apiRequest.path over HTTPS with Authorization and claimId headers. It then maps the
 * response status to an ApiResult. The inner builder reads each provider's stream whole and
 * appends it as a "files" part. When offline it emits a failure without sending anything.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result2.ApiRequest
import app.result2.ApiResult
import java.io.InputStream

class ClaimUploadFlow2(
    private val authenticatedClient: AuthenticatedClient,
    private val claimId: String,
    private val apiRequest: ApiRequest,
    private val fileProviders: List<() -> InputStream>,
    private val fileNames: List<String>
) {

    /**
     * Nothing runs until collection, and each collection re-checks connectivity, fetches a token
     * and reads every file stream again.
     */
    suspend fun run(): Flow<ApiResult<HttpBaseResponse>> = flow {
        when (authenticatedClient.httpClient.monitor.isConnected()) {
            true -> {
                val httpClient = authenticatedClient.httpClient.httpClient
                val formDataBuilder = ImageFormDataBuilder(fileProviders, fileNames)

                val response = httpClient.post<HttpResponse> {
                    url {
                        protocol = URLProtocol.HTTPS
                        encodedPath = apiRequest.path
                    }
                    body = MultiPartFormDataContent(formData {
                        formDataBuilder.appendJpegFiles(this)
                    })
                    header(
                        key = "Authorization",
                        value = authenticatedClient.authTokenProvider.fetchToken()
                    )
                    header(key = "claimId", value = claimId)
                }

                // 204 emits Empty and 404 emits a Failure without reading the body; every other
                // status is decoded as HttpBaseResponse.
                when (response.status) {
                    HttpStatusCode.NoContent -> emit(ApiResult.Empty)
                    HttpStatusCode.NotFound -> emit(ApiResult.Failure(ServerException("Requested resource not found")))
                    else -> {
                        val httpBaseResponse = response.receive<HttpBaseResponse>()
                        val code = httpBaseResponse.error?.code

                        // A denied request is still emitted as a success carrying its error
                        if (code != VerificationErrorType.REQUEST_DENIED.value) {
                            // Other error payloads become exceptions through errorMapper and are
                            // thrown, so collectors get a flow exception instead of an emitted
                            // Failure. A body with no error goes on to Success.
                            httpBaseResponse.error?.let {
                                throw authenticatedClient.httpClient.errorMapper.invoke(it)
                            }
                        }
                        emit(
                            ApiResult.Success(httpBaseResponse)
                        )
                    }
                }
            }

            false -> {
                // No request is made and no token is fetched here.
                emit(ApiResult.Failure(NetworkUnavailableException))
            }
        }

    }

    inner class ImageFormDataBuilder(
        private val fileProviders: List<() -> InputStream>,
        private val fileNames: List<String>
    ) {
        fun appendJpegFiles(formBuilder: FormBuilder) {
            // Index i pairs each provider with fileNames[i], so fileNames needs at least as many
            // entries as fileProviders.
            fileProviders.forEachIndexed { i, fileProvider ->
                val fileBytes = fileProvider.invoke().use { it.readBytes() }
                formBuilder.append(
                    key = "files",
                    value = fileBytes,
                    headers = Headers.build {
                        // The name is lowercased and suffixed, so "Front" is sent as "front.jpeg".
                        append(
                            HttpHeaders.ContentDisposition, "filename=${
                                fileNames[i].lowercase()
                            }.jpeg"
                        )
                        append(HttpHeaders.ContentType, "image/jpeg")
                    },
                )
            }
        }
    }
}
