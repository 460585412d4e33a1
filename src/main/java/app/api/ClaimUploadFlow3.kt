/*
 * Uploads claim files as a multipart POST and reports the outcome to the flow collector as an
 * ApiResult. The connection is checked first: with no connection a Failure is emitted and no
 * request is made. The request carries the auth token and claim headers. The response status then
 * decides the result: 204 gives Empty and 404 gives a Failure. Any other status is read as
 * HttpBaseResponse, and its error field decides between Success and a thrown mapped exception.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.network.HttpBaseResponse
import app.result2.ApiRequest
import app.result2.ApiResult
import io.ktor.client.call.receive
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import java.io.InputStream
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResult<HttpBaseResponse>>.ClaimUploadFlow3(
    authenticatedClient: AuthenticatedClient,
    claimId: String,
    roomNumber: String?,
    request: ApiRequest,
    files: List<() -> InputStream>,
    fileNames: List<String>
) {
    if (!authenticatedClient.httpClient.monitor.isConnected()) {
        emit(ApiResult.Failure(NetworkUnavailableException))
        return
    }
    val httpClient = authenticatedClient.httpClient.httpClient
    val httpResponse: HttpResponse = httpClient.post<HttpResponse> {
        url(HttpsUrlConfigurer(request))
        body =
            MultiPartFormDataContent(
                formData(
                    FileFormPopulator(files, fileNames)
                )
            )
        // The token is fetched from the provider while this request is built, so it is requested
        // again for every upload.
        header(
            HttpHeaders.Authorization,
            authenticatedClient.authTokenProvider.fetchToken()
        )
        header("claimId", claimId)
        // The roomNumber header is added only when a room number is given; a null value leaves it
        // out of the request.
        roomNumber?.let {
            header("roomNumber", it)
        }
    }
    when (httpResponse.status) {
        HttpStatusCode.NoContent -> emit(ApiResult.Empty)

        HttpStatusCode.NotFound -> {
            emit(
                ApiResult.Failure(
                    ServerException("Requested resource not found")
                )
            )
        }

        else -> {
            // Every status other than 204 and 404 reaches this line, including other 4xx and 5xx
            // codes, so the body is decoded as HttpBaseResponse for all of them.
            val responseBody: HttpBaseResponse = httpResponse.receive()
            val error = responseBody.error
            if (error != null) {
                // A denied request is still handed on as a response; any other error is thrown.
                if (error.code == VerificationErrorType.REQUEST_DENIED.value) {
                    emit(ApiResult.Success(responseBody))
                } else {
                    // Because the mapped error is thrown here, nothing is emitted and the
                    // exception ends collection of the flow.
                    throw authenticatedClient.httpClient.errorMapper(error)
                }
            } else {
                emit(ApiResult.Success(responseBody))
            }
        }
    }
}
