package app.api

import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.TypeBase

/**
 * Same type token, for decoding a body into HttpBaseResponse.
 */
class HttpBaseResponseType : TypeBase<HttpBaseResponse>() {}
