/*
 * Describes an HTTP call as a path plus the method fixed by its subclass. Post, Put and Patch also
 * carry a body, which defaults to ktor's EmptyContent for Post and Patch.
 */
package app.result2

import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpMethod

sealed class ApiRequest(val path: String, val method: HttpMethod) {

    class GetRequest(path: String) : ApiRequest(path, HttpMethod.Get)
    class PostRequest(path: String, val request: Any = EmptyContent) :
        ApiRequest(path, HttpMethod.Post)

    /**
     * Put has no default, so every caller must pass a body.
     */
    class PutRequest(path: String, val request: Any) :
        ApiRequest(path, HttpMethod.Put)

    class PatchRequest(path: String, val request: Any = EmptyContent) :
        ApiRequest(path, HttpMethod.Patch)

    class DeleteRequest(path: String) : ApiRequest(path, HttpMethod.Delete)
}
