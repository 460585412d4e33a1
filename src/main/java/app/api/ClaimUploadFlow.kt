/*
 * Sends claim files to request.path as an HTTPS multipart POST and emits one ApiResult per
 * collection. The flow checks connectivity first, then reads every stream into a "files" part,
 * adds the fetched token and claimId headers, executes the call and maps the status: 204 gives
 * Empty, 404 gives a Failure, and anything else is parsed as an HttpBaseResponse.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import java.io.Closeable
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Uploads claim files as multipart/form-data and emits the parsed server response.
 */
fun claimUploadFlow(
  authenticatedClient: AuthenticatedClient,
  claimId: String,
  request: ApiRequest,
  streams: List<() -> Closeable>,
  fileNames: List<String>
): Flow<ApiResult<HttpBaseResponse>> = flow {
  // Runs before any stream is opened or any token is fetched, so an offline device reads no files.
  if (!authenticatedClient.httpClient.monitor.isConnected()) {
    emit(ApiResult.Failure(NetworkUnavailableException))
    return@flow
  }

  val client = authenticatedClient.httpClient.httpClient

   val builder = HttpRequestBuilder().apply {
    // The url block below only sets the protocol and the path; the host and port come from the
    // client's configuration.
    method = HttpMethod.Post
    body = EmptyContent
    url {
      protocol = URLProtocol.HTTPS
      encodedPath = request.path
    }
    body = MultiPartFormDataContent(
      formData {
        // Streams and fileNames are paired by index, so fileNames needs at least as many entries
        // as streams. Each factory is called once, read fully into memory and closed before the
        // next one.
        streams.forEachIndexed { index, stream ->
          stream().use { closeable ->
            val inputStream = closeable as InputStream
            val bytes = inputStream.readBytes()
            val headers = HeadersBuilder().apply {
              val originalName = fileNames[index].lowercase()
              // Names are lowercased and always get .jpeg appended, so "Front.JPG" becomes
              // filename=front.jpg.jpeg, and every part is typed image/jpeg whatever its bytes
              // are.
              append(HttpHeaders.ContentDisposition, "filename=$originalName.jpeg")
              append(HttpHeaders.ContentType, "image/jpeg")
            }.build()
            append(key = "files", value = bytes, headers = headers)
          }
        }
      }
    )

    val idToken = authenticatedClient.authTokenProvider.fetchToken()
    header(HttpHeaders.Authorization, idToken)
    header("claimId", claimId)
  }

  val statement = HttpStatement(builder, client)
  val httpResponse: HttpResponse = statement.execute()

  when (httpResponse.status) {
    HttpStatusCode.NoContent -> {
      emit(ApiResult.Empty)
      return@flow
    }

    HttpStatusCode.NotFound -> {
      val serverException = ServerException("Requested resource not found")
      emit(ApiResult.Failure(serverException))
      return@flow
    }

    else -> {
      val body = httpResponse.call.receive<HttpBaseResponse>()
      // A null error falls through to the success emit below. REQUEST_DENIED is also reported as
      // Success, while any other code is thrown to the collector as the mapped exception.
      body.error?.let {
        when (it.code) {
          VerificationErrorType.REQUEST_DENIED.value -> {
            emit(ApiResult.Success(data = body))
            return@flow
          }
          else -> throw authenticatedClient.httpClient.errorMapper(it)
        }
      }
      emit(ApiResult.Success(data = body))
    }
  }

}
