package app.chat

import app.route.Route
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

/**
 * The url block of a chatbot request: HTTPS and the route's path; the host comes from the
 * client's default request.
 */
internal class ResendUrlConfigurator(private val route: Route) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.encodedPath = route.path
    }
}
