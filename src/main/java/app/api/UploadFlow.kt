/*
 * Builds a cold flow that, once collected and only if the client's monitor reports a connection,
 * posts the files as parts of one multipart request carrying the auth token and claimId headers.
 * The response status and the decoded HttpBaseResponse then become at most one emitted ApiResult.
 * Files and names are paired by index.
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
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.flow
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import kotlin.reflect.typeOf

@Suppress("EXPERIMENTAL_API_USAGE")
fun AuthenticatedClient.UploadFlow(
        claimId : String,
        request: ApiRequest,
        files : List<()-> InputStream>,
        names: List<String>
) = flow<ApiResult<HttpBaseResponse>> {
    // When offline, no request is sent and the flow emits one NetworkUnavailableException failure.
    if (httpClient.monitor.isConnected()) {
        httpClient.httpClient.post<HttpResponse>(
                block = {
                    url(UrlConfigurer(request))
                    body = MultiPartFormDataContent(formData {
                        // Every part uses the field name files, and the file at index i takes
                        // names[i], so names must have at least as many entries as files.
                        files.forEachIndexed { index, file ->
                            // Each supplier opens a fresh stream that is read fully and closed
                            val bytes = file().use { it.readBytes() }
                            append(
                                    "files",
                                    bytes,
                                    Headers.build {
                                        // For example, the name Front becomes filename=front.jpeg;
                                        // the content type is always image/jpeg, whatever the
                                        // bytes are.
                                        append(
                                                HttpHeaders.ContentDisposition,
                                                "filename=${names[index].lowercase()}.jpeg"
                                        )
                                        append(HttpHeaders.ContentType, "image/jpeg")
                                    }
                            )
                        }
                    })
                    header(HttpHeaders.Authorization, authTokenProvider.fetchToken())
                    header("claimId", claimId)
                }
        ).let { httpResponse ->
            when(httpResponse.status) {
                // 204 and 404 are handled before any body is read. Every other status, error
                // statuses included, is decoded as HttpBaseResponse through a TypeInfo whose Java
                // type comes from the generic superclass of an anonymous TypeBase subclass.
                HttpStatusCode.NoContent -> emit(ApiResult.Empty)
                HttpStatusCode.NotFound -> emit(ApiResult.Failure(ServerException("Requested resource not found")))
                else -> {
                    (httpResponse.call.receive(
                            TypeInfo(
                                    type = HttpBaseResponse::class,
                                    reifiedType = ((object : TypeBase<HttpBaseResponse>() {}.javaClass)
                                            .genericSuperclass as ParameterizedType)
                                            .actualTypeArguments.first(),
                                    kotlinType = typeOf<HttpBaseResponse>()
                            )
                    ) as HttpBaseResponse).let { body ->
                        body.error?.let { error ->
                            if (error.code != VerificationErrorType.REQUEST_DENIED.value) throw httpClient.errorMapper(error)
                            // A REQUEST_DENIED error code still counts as success, so the caller
                            // gets the body; any other code throws the mapped exception out of the
                            // flow instead of emitting a result.
                            emit(ApiResult.Success(body))
                        } ?: emit(ApiResult.Success(body))
                    }
                }
            }
        }
    } else emit(ApiResult.Failure(NetworkUnavailableException))
}
