/*
 * Posts claim photos as a multipart form when the flow is collected, then maps the reply to one
 * ApiResult. Each file factory is opened and fully read only at collection time, so collecting
 * again re-reads every file and fetches the token again. Status 404 and 204 end early. Other
 * replies are decoded as HttpBaseResponse and either emitted as Success or thrown through the
 * client's error mapper.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.InputStream

/**
 * files and fileNames pair up by index, so fileNames needs at least as many entries as files; a
 * null name is written as the text null before the .jpeg suffix.
 */
class ClaimSubmitFlow(
    private val authenticatedClient: AuthenticatedClient,
    private val claimId: String,
    private val roomNumber: String?,
    private val request: ApiRequest,
    private val files: List<() -> InputStream>,
    private val fileNames: List<String?>
) {

    fun submit(): Flow<ApiResult<HttpBaseResponse>> = flow {
        // When offline no request is sent and collectors get a single
        // NetworkUnavailableException failure.
        if (authenticatedClient.httpClient.monitor.isConnected()) {
            val client = authenticatedClient.httpClient.httpClient
            val response = client.post<HttpResponse> {
                url {
                    protocol = URLProtocol.HTTPS
                    encodedPath = request.path
                }
                body = MultiPartFormDataContent(
                    formData {
                        this@ClaimSubmitFlow.files.forEachIndexed { index, file ->
                            val fileBytes = file().use { it.readBytes() }

                            append(
                                key = "files",
                                value = fileBytes,
                                headers = Headers.build {
                                    // Each part gets the lowercased name plus .jpeg, so a name of
                                    // Photo1 becomes photo1.jpeg.
                                    append(
                                        name = HttpHeaders.ContentDisposition,
                                        value = "filename=${
                                            fileNames[index]?.lowercase()
                                        }.jpeg"
                                    )
                                    append(HttpHeaders.ContentType, "image/jpeg")
                                }
                            )
                        }
                    }
                )

                header(
                    key = HttpHeaders.Authorization,
                    value = authenticatedClient.authTokenProvider.fetchToken()
                )
                header(
                    key = "claimId",
                    value = claimId
                )
                roomNumber?.let {
                    header(
                        key = "roomNumber",
                        value = roomNumber
                    )
                }
            }

            // 404 emits a Failure and 204 emits Empty, and both return before decoding because 204
            // has no body to read; any other status, error statuses included, falls through to
            // decoding.
            when (response.status) {
                HttpStatusCode.NotFound -> {
                    emit(
                        value = ApiResult.Failure(
                            exception = ServerException("Requested resource not found")
                        )
                    )
                    return@flow
                }

                HttpStatusCode.NoContent -> {
                    emit(value = ApiResult.Empty)
                    return@flow
                }

                else -> Unit
            }

            val baseResponse = response.receive<HttpBaseResponse>()

            // Only REQUEST_DENIED errors are emitted as Success with the error still attached; any
            // other error code is thrown, so the collector sees an exception instead of a Failure
            // value.
            baseResponse.error?.let { error ->
                if (error.code != VerificationErrorType.REQUEST_DENIED.value) {
                    throw authenticatedClient.httpClient.errorMapper(error)
                } else {
                    emit(ApiResult.Success(baseResponse))
                }
            } ?: run {
                emit(ApiResult.Success(baseResponse))
            }
        } else {
            emit(ApiResult.Failure(exception = NetworkUnavailableException))
        }
    }
}
