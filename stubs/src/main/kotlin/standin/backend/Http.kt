// Stand-in backend (stands in for the Sense/Cyrano API, the portal, the gateway and the sign-in
// service, which cannot be had here): requests, replies, routing, JSON and multipart helpers.
package standin.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** A backend error: the HTTP status and the code and description the apps read from the body. */
class ApiError(val status: Int, val code: String, val description: String) : RuntimeException("$code: $description")

fun notFound(what: String) = ApiError(404, "NotFound", "$what not found")
fun invalid(description: String) = ApiError(200, "InvalidContent", description)

/** One request, with the path parameters of the route that matched it. */
class Call(val exchange: HttpExchange, val path: String, val params: Map<String, String>, val body: ByteArray) {
    val method: String = exchange.requestMethod
    val query: Map<String, List<String>> = parseQuery(exchange.requestURI.rawQuery)

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun param(name: String): String = params.getValue(name)
    fun query(name: String): String? = query[name]?.firstOrNull()
    fun text(): String = String(body, Charsets.UTF_8)
    fun json(): JsonObject = if (body.isEmpty()) JsonObject() else JsonParser.parseString(text()).let {
        if (it.isJsonObject) it.asJsonObject else throw invalid("A JSON object is expected")
    }
    /** The bearer token of the Authorization header, with or without the "Bearer " prefix. */
    fun bearer(): String? = header("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    /** The parts of a multipart/form-data body. */
    fun parts(): List<Part> {
        val type = header("Content-Type") ?: throw invalid("multipart/form-data expected")
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1)
            ?: throw invalid("multipart/form-data expected")
        return parseMultipart(body, boundary)
    }

    companion object {
        fun parseQuery(raw: String?): Map<String, List<String>> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
            .map { it.split('=', limit = 2) }
            .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })
    }
}

class Part(val headers: Map<String, String>, val data: ByteArray) {
    private val disposition get() = headers["content-disposition"].orEmpty()
    val name: String? get() = Regex("(?<![a-z])name=\"?([^\";]*)\"?").find(disposition)?.groupValues?.get(1)
    val fileName: String? get() = Regex("filename=\"?([^\";]*)\"?").find(disposition)?.groupValues?.get(1)
    val contentType: String? get() = headers["content-type"]
    fun text() = String(data, Charsets.UTF_8)
}

private fun parseMultipart(body: ByteArray, boundary: String): List<Part> {
    val text = String(body, Charsets.ISO_8859_1) // one char a byte, so offsets are byte offsets
    val delimiter = "--$boundary"
    return text.split(delimiter).drop(1).takeWhile { !it.startsWith("--") }.mapNotNull { chunk ->
        val content = chunk.removePrefix("\r\n")
        val end = content.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val headers = content.substring(0, end).split("\r\n").filter { ':' in it }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        Part(headers, content.substring(end + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }
}

/** What a route answers: a status, a body and its type. */
class Reply(val status: Int, val body: ByteArray, val contentType: String, val headers: Map<String, String> = emptyMap()) {
    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        fun json(value: Any?, status: Int = 200) = Reply(status, gson.toJson(value).toByteArray(), "application/json; charset=utf-8")
        fun bytes(data: ByteArray, type: String = "application/octet-stream") = Reply(200, data, type)
        fun text(text: String, type: String = "text/plain; charset=utf-8") = Reply(200, text.toByteArray(), type)
        fun empty(status: Int = 204) = Reply(status, ByteArray(0), "text/plain")
    }
}

/** The body of a Sense/Cyrano API answer: status OK and the given fields. */
fun ok(vararg fields: Pair<String, Any?>): Reply = Reply.json(linkedMapOf<String, Any?>("status" to "OK", *fields))

fun errorBody(code: String, description: String) =
    linkedMapOf("status" to "Error", "error" to linkedMapOf("code" to code, "description" to description))

/** Routes by method and path pattern; "{name}" matches one path segment. */
class Router {
    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()

    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun get(pattern: String, handler: (Call) -> Reply) = route("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> Reply) = route("POST", pattern, handler)
    fun put(pattern: String, handler: (Call) -> Reply) = route("PUT", pattern, handler)
    fun patch(pattern: String, handler: (Call) -> Reply) = route("PATCH", pattern, handler)
    fun delete(pattern: String, handler: (Call) -> Reply) = route("DELETE", pattern, handler)

    /** The handler and path parameters for a request; a literal segment wins over a parameter. */
    fun find(method: String, path: String): Pair<(Call) -> Reply, Map<String, String>>? {
        val segments = path.trim('/').split('/')
        return routes.filter { it.method == method && it.segments.size == segments.size }
            .mapNotNull { route ->
                val params = mutableMapOf<String, String>()
                val matches = route.segments.zip(segments).all { (p, s) ->
                    if (p.startsWith("{") && p.endsWith("}")) { params[p.trim('{', '}')] = URLDecoder.decode(s, "UTF-8"); true } else p == s
                }
                if (matches) route to params else null
            }
            .maxByOrNull { (route, _) -> route.segments.count { !it.startsWith("{") } }
            ?.let { (route, params) -> route.handler to params }
    }
}

fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
fun JsonObject.int(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt
fun JsonObject.double(name: String): Double? = get(name)?.takeIf { !it.isJsonNull }?.asDouble
fun JsonObject.bool(name: String): Boolean? = get(name)?.takeIf { !it.isJsonNull }?.asBoolean
fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
/** Plain maps, lists and values; whole numbers stay whole (Long), so they are written back as sent. */
fun JsonElement.toPlain(): Any? = when {
    isJsonObject -> asJsonObject.entrySet().associateTo(LinkedHashMap()) { it.key to it.value.toPlain() }
    isJsonArray -> asJsonArray.map { it.toPlain() }
    isJsonNull -> null
    asJsonPrimitive.isNumber -> asString.let { n -> n.toLongOrNull() ?: n.toDouble() }
    asJsonPrimitive.isBoolean -> asBoolean
    else -> asString
}
