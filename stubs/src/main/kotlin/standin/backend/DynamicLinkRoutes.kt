// Stand-in backend (stands in for Firebase Dynamic Links' short-link service, which cannot be had
// here), shaped like its REST API:
//   POST /dynamiclinks/v1/shortLinks {longDynamicLink}   a short link under the long link's domain
//   GET  /dynamiclinks/v1/resolve?shortLink=             the deep link ("link") that a short link
//        leads to (the Play services app resolves it for the real library)
package standin.backend

import java.net.URI

class DynamicLinkRoutes(private val backend: StandInBackend) {
    private val state get() = backend.state

    fun register(router: Router) {
        router.post("dynamiclinks/v1/shortLinks") { c ->
            val long = c.json().str("longDynamicLink") ?: throw ApiError(400, "INVALID_ARGUMENT", "longDynamicLink is missing")
            val uri = URI(long)
            if (uri.scheme == null || uri.host == null) throw ApiError(400, "INVALID_ARGUMENT", "Bad domain: $long")
            val short = "${uri.scheme}://${uri.rawAuthority}/${state.nextId().toString(36)}"
            state.shortLinks[short] = long
            Reply.json(mapOf("shortLink" to short, "previewLink" to "$short?d=1"))
        }
        router.get("dynamiclinks/v1/resolve") { c ->
            val long = state.shortLinks[c.query("shortLink") ?: throw ApiError(400, "INVALID_ARGUMENT", "shortLink is missing")]
                ?: throw notFound("Short link")
            val link = URI(long).rawQuery.orEmpty().split('&').map { it.substringBefore('=') to it.substringAfter('=', "") }
                .firstOrNull { it.first == "link" }?.second?.let { java.net.URLDecoder.decode(it, "UTF-8") }
            Reply.json(mapOf("link" to link))
        }
    }
}
