/*
 * Builds one authenticated HTTPS request from the stored ApiRequest, runs it, and emits the
 * outcome to a flow collector as Success, Empty or Failure. Connectivity is checked before
 * anything else. The auth token must be non-empty, or InvalidTokenException is thrown. The body is
 * decoded and its error code mapped only after the 204 and 404 statuses have been handled.
 */
package app.api

import app.result2.ApiRequest
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoLinksResponse
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

class FetchInsuranceInfoLinks(val authenticatedClient: AuthenticatedClient, val request: ApiRequest  ) {

    suspend fun fetch(collector: FlowCollector<ApiResult<InsuranceInfoLinksResponse>>) {
        // When offline, a NetworkUnavailableException failure is emitted and no request is
        // made.
        if (authenticatedClient.httpClient.monitor.isConnected()) {
            val client = authenticatedClient.httpClient.httpClient
            val request =  HttpRequestBuilder().apply {
                url {
                    protocol = URLProtocol.HTTPS
                    // The path and method come from the stored ApiRequest, and this builder sets
                    // no host.
                    encodedPath = this@FetchInsuranceInfoLinks.request.path
                }
                this.method = this@FetchInsuranceInfoLinks.request.method
                // Post, Patch and Put requests send their payload as JSON, and any other request
                // type sends an empty body.
                body =  when (val async = this@FetchInsuranceInfoLinks.request) {
                    is ApiRequest.PostRequest -> {
                        contentType(ContentType.Application.Json)
                        async.request
                    }
                    is ApiRequest.PatchRequest -> {
                        contentType(ContentType.Application.Json)
                        async.request
                    }
                    is ApiRequest.PutRequest -> {
                        contentType(ContentType.Application.Json)
                        async.request
                    }
                    else -> {
                        EmptyContent
                    }
                }
            }
            // The token is fetched twice, once for this emptiness check and once for the header
            // value.
            if (authenticatedClient.authTokenProvider.fetchToken().isEmpty()) {
                throw InvalidTokenException
            } else {
                request.header(
                    HttpHeaders.Authorization,
                    authenticatedClient.authTokenProvider.fetchToken()
                )
            }
            val httpStatement = HttpStatement(request, client)
            val httpResponse: HttpResponse = httpStatement.execute()
            // A 204 status emits Empty and a 404 emits a ServerException failure, and both return
            // before the body is decoded.
            if (httpResponse.status ==  HttpStatusCode.NoContent) {
                collector.emit(ApiResult.Empty)
                return
            } else if (httpResponse.status ==  HttpStatusCode.NotFound) {
                collector.emit(ApiResult.Failure(ServerException("Requested resource not found")))
                return
            }

            val infoLinksResponse = httpResponse.call.receive<InsuranceInfoLinksResponse>()
            infoLinksResponse.error?.let {
                // An error whose code equals REQUEST_DENIED is ignored and the response is still
                // emitted as Success. Any other error code is mapped and thrown, so it reaches the
                // caller instead of being emitted.
                if(it.code != VerificationErrorType.REQUEST_DENIED.value) throw authenticatedClient.httpClient.errorMapper(it)
            }
            collector.emit(ApiResult.Success(infoLinksResponse))
        } else collector.emit(ApiResult.Failure( NetworkUnavailableException))
    }

}
