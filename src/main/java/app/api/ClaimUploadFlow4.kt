/*
 * Sends one multipart POST upload for a claim and reports the outcome to a flow collector as an
 * ApiResult. A connectivity check runs first; when offline it emits a network failure and sends
 * nothing. Otherwise the request gets its URL, a multipart form body built from the supplied files
 * and fields, an Authorization token and a claimId header. It is then executed once, and the
 * response status decides what is emitted.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.io.Closeable
import kotlinx.coroutines.flow.FlowCollector

class ClaimUploadFlow4(
    private val authenticatedClient: AuthenticatedClient,
    private val claimId: String,
    private val request: ApiRequest,
    private val files: List<() -> Closeable>,
    private val fields: List<String>
) {
    /**
     * Emits at most one result per call; a mapped server error is thrown instead of being emitted.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<HttpBaseResponse>>) {
        if (!authenticatedClient.httpClient.monitor.isConnected()) {
            flowCollector.emit(ApiResult.Failure(NetworkUnavailableException))
            return
        }
        val httpClient = authenticatedClient.httpClient.httpClient
        HttpRequestBuilder().apply {
            val httpsUrlConfigurer = HttpsUrlConfigurer(request)
            url(httpsUrlConfigurer::invoke)
            method = HttpMethod.Post
            body = EmptyContent
            val fileFormBuilder = FileFormBuilder(
                files,
                fields,
            )
            body = MultiPartFormDataContent(formData(fileFormBuilder::invoke))
            // The token is fetched on every invocation, before the request is executed.
            val token = authenticatedClient.authTokenProvider.fetchToken()
            header(HttpHeaders.Authorization, token)
            header("claimId", claimId)
        }.also { httpRequestBuilder ->
            val httpStatement = HttpStatement(httpRequestBuilder, httpClient)

            // Exceptions from execute, or from receive below, are not caught here and reach the
            // caller of invoke.
            val response = httpStatement.execute()

            when (response.status) {
                HttpStatusCode.NoContent -> {
                    // A 204 reply has no body to parse, so Empty is emitted without reading one.
                    flowCollector.emit(ApiResult.Empty)
                }

                HttpStatusCode.NotFound -> {
                    val errorMessage = "Requested resource not found"
                    flowCollector.emit(ApiResult.Failure(ServerException(errorMessage)))
                }

                else -> {
                    // Every other status, including non-2xx ones, is parsed as an
                    // HttpBaseResponse, and its error field decides the outcome.
                    val httpResponseBody: HttpBaseResponse = response.receive()
                    val errorInfo = httpResponseBody.error
                    // A denied request is still delivered as a success carrying its error
                    if (errorInfo != null && errorInfo.code != VerificationErrorType.REQUEST_DENIED.value) {
                        throw authenticatedClient.httpClient.errorMapper.invoke(errorInfo)
                    }
                    flowCollector.emit(ApiResult.Success(httpResponseBody))
                }
            }
        }
    }
}
