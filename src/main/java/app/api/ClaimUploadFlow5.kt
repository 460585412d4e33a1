/*
 * Uploads claim files as a multipart HTTPS POST and emits one ApiResult to a flow collector. When
 * offline, invoke emits a NetworkUnavailableException failure and returns without sending
 * anything. Otherwise HttpsUrlConfigurer sets the protocol and path, FormFilesBuilder adds the
 * file parts, and the auth token and claim id go in as headers. The response status then picks the
 * result: 404 gives a failure, 204 gives Empty, and any other status gives a decoded
 * HttpBaseResponse.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.TypeBase
import io.ktor.client.call.TypeInfo
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.utils.io.streams.asInput
import java.io.File
import java.lang.reflect.ParameterizedType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

internal class ClaimUploadFlow5(
    private val client: AuthenticatedClient,
    private val claimId: String,
    private val request: ApiRequest,
    private val files: List<File>,
    private val fileNames: List<String>,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
    ) {
        if (!client.httpClient.monitor.isConnected()) {
            collector.emit(ApiResult.Failure(exception = NetworkUnavailableException))
            return
        }

        // The token is fetched inside the request builder, so each invoke asks the provider for it
        // again.
        val response = client.httpClient.httpClient.post<HttpResponse> {
            url(HttpsUrlConfigurer(request))
            body = MultiPartFormDataContent(formData(FormFilesBuilder(files, fileNames)))
            header("Authorization", client.authTokenProvider.fetchToken())
            header("claimId", claimId)
        }
        val result: ApiResult<HttpBaseResponse> = when (val status = response.status) {
            HttpStatusCode.NotFound -> ApiResult.Failure(ServerException(message = "Requested resource not found"))
            HttpStatusCode.NoContent -> ApiResult.Empty
            else -> {
                // The generic superclass of HttpBaseResponseTypeToken is
                // TypeBase<HttpBaseResponse>, so its first type argument is the Java type that
                // TypeInfo needs for receive.
                val type = (HttpBaseResponseTypeToken::class.java.genericSuperclass as ParameterizedType).actualTypeArguments.first()
                val responseTypeInfo = TypeInfo(
                    HttpBaseResponse::class, type, typeOf<HttpBaseResponse>()
                )
                val baseResponse = response.call.receive(responseTypeInfo) as HttpBaseResponse
                // Any error other than a denied request is mapped to an exception and thrown.
                baseResponse.error?.let { error ->
                    if(error.code != VerificationErrorType.REQUEST_DENIED.value) throw error.let(client.httpClient.errorMapper)
                }
                // A REQUEST_DENIED error still reaches this line, so callers get Success and must
                // check baseResponse.error themselves.
                ApiResult.Success(baseResponse)
            }
        }

        // Exceptions from the request, from decoding or from the error mapper propagate out of
        // invoke, so on those paths nothing is emitted.
        collector.emit(result)
    }

    /** A utility class to build a URL for uploading claim files using the given API request. */
    internal class HttpsUrlConfigurer(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(url: URLBuilder, to: URLBuilder) {
            url.protocol = URLProtocol.HTTPS
            url.encodedPath = request.path
        }
    }

    /** Utility class for constructing the multipart form data body for a claim upload request. */
    internal class FormFilesBuilder(
        private val files: List<File>,
        private val fileNames: List<String>,
    ) : (FormBuilder) -> Unit {
        override fun invoke(formBuilder: FormBuilder) {
            // If either list is empty, the form gets no parts and the request is sent with an
            // empty multipart body.
            if (files.isEmpty() || fileNames.isEmpty()) return
            // The index counts only files that exist: with files [a, b] where a is missing, b is
            // sent under fileNames[0], and fileNames shorter than the existing files throws.
            files.filter(File::exists).forEachIndexed { index, file ->
                formBuilder.appendInput(
                    key = fileNames[index],
                    headers = Headers.build {
                        // Each part opens its file through the block, with the file length
                        // declared as the part size.
                        append(HttpHeaders.ContentType, "application/octet-stream")
                        append(
                            HttpHeaders.ContentDisposition, "filename=\"${file.name}\""
                        )
                    },
                    size = file.length(),
                    block = { file.inputStream().asInput() }
                ) // Adding required headers for each file.
            }
        }
    }

    /** Type token for the HttpBaseResponse body of the upload response. */
    private abstract class HttpBaseResponseTypeToken : TypeBase<HttpBaseResponse>()
}
