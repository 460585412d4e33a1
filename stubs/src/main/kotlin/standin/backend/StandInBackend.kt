// Stand-in backend (stands in for the Sense/Cyrano API, the portal, the gateway and the sign-in
// service, which cannot be had here): one HTTPS server on 127.0.0.1 that keeps its state in memory.
//
// Where each part lives (the app reads these addresses from the settings that settings() gives):
//   /api/...            Sense API (Retrofit SenseApiService) and Cyrano API (Ktor, app.api)  cyrano.api.baseUrl
//   /ipaid/api/...      portal (com.melriro.mobile.android.portal)                         melriro.drivesync-api.url
//   /gateway            gateway: heartbeats and trip uploads                                melriro.mobile-gw.url
//   /identity/v1/...    sign-in service, shaped like Firebase Auth's REST API              standin.identity.url
//   /standin/...        the stand-in's own set-up calls (see SetupRoutes); /standin/remoteconfig
//                       is also the remote config that the app fetches     standin.remoteconfig.url
//   /chatbot/...        the chatbot (ChatbotRoutes) and its API key      cyrano.chatbot.baseUrl, .apiKey
//   /dynamiclinks/...   dynamic links' short-link service (DynamicLinkRoutes)             standin.dynamiclinks.url
//   /places/...         Places' geocoding of a typed address (PlacesRoutes)               standin.places.url
// The certificate comes from the key store the build makes (stubs/target/standin/backend.p12),
// named by the system properties standin.keystore and standin.keystorePassword.
package standin.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.time.Duration
import java.time.Instant
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class StandInBackend(private val keyStorePath: String, private val keyStorePassword: CharArray) {

    val state = State()
    private val router = Router()
    private var server: HttpsServer? = null
    val sense = SenseRoutes(this)

    val port: Int get() = checkNotNull(server) { "not started" }.address.port
    val baseUrl: String get() = "https://127.0.0.1:$port/"

    init {
        System.getProperty("standin.tokenLifetimeSeconds")?.let { state.tokenLifetime = Duration.ofSeconds(it.toLong()) }
        IdentityRoutes(this).register(router)
        sense.register(router)
        CyranoRoutes(this).register(router)
        InsuranceRoutes(this).register(router)
        PortalRoutes(this).register(router)
        SetupRoutes(this).register(router)
        ChatbotRoutes(this).register(router)
        DynamicLinkRoutes(this).register(router)
        PlacesRoutes(this).register(router)
    }

    /** Starts listening on 127.0.0.1 (port 0: any free port). */
    fun start(port: Int = 0): StandInBackend {
        val keyStore = KeyStore.getInstance("PKCS12").apply { FileInputStream(keyStorePath).use { load(it, keyStorePassword) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, keyStorePassword) }.keyManagers
        // TLS from the JVM's first provider: under Robolectric that is Conscrypt, as for the app's clients.
        val context = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            httpsConfigurator = HttpsConfigurator(context)
            executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in backend").apply { isDaemon = true } }
            createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The settings (system properties) through which the app finds this server. */
    fun settings(): Map<String, String> = mapOf(
        "cyrano.api.baseUrl" to "${baseUrl}api/",
        "melriro.drivesync-api.url" to baseUrl,
        "melriro.mobile-gw.url" to "${baseUrl}gateway",
        "standin.identity.url" to "${baseUrl}identity/",
        "standin.remoteconfig.url" to "${baseUrl}standin/remoteconfig",
        "cyrano.chatbot.baseUrl" to "${baseUrl}chatbot/",
        "cyrano.chatbot.apiKey" to ChatbotRoutes.API_KEY,
        "standin.dynamiclinks.url" to "${baseUrl}dynamiclinks/",
        "standin.places.url" to "${baseUrl}places/")

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val path = exchange.requestURI.rawPath
        val reply = try {
            val (handler, params) = router.find(exchange.requestMethod, path) ?: throw notFound("$path")
            synchronized(state) {
                if (state.outages.any { path.trimStart('/').startsWith(it) }) throw ApiError(500, "ServerError", "The service is down")
                handler(Call(exchange, path, params, body))
            }
        } catch (e: ApiError) {
            Reply.json(errorBody(e.code, e.description), e.status)
        } catch (e: Exception) {
            Reply.json(errorBody("ServerError", e.toString()), 500)
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.status == 204 || reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.status != 204 && reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
    }

    // Authentication of the Sense/Cyrano API: the sign-in service's ID token as a bearer token.

    fun session(call: Call): Session {
        val token = call.bearer() ?: throw ApiError(401, "InvalidToken", "No token")
        val session = state.sessions[token] ?: throw ApiError(401, "InvalidToken", "Unknown token")
        if (Instant.now().isAfter(session.expiresAt)) throw ApiError(401, "InvalidToken", "The session has expired")
        if (session.signIn != session.account.signIns)
            throw ApiError(401, "UsedByAnotherDevice", "The account has signed in on another device")
        return session
    }

    /** The Sense user of the caller; NotFound until POST v0/users created it. */
    fun user(call: Call): SenseUser = session(call).account.user ?: throw notFound("User")

    /** An address on this server. */
    fun url(path: String) = baseUrl + path.trimStart('/')

    companion object {
        /** The server with the key store the build made, as the system properties name it. */
        @JvmStatic
        fun fromSettings(): StandInBackend = StandInBackend(
            checkNotNull(System.getProperty("standin.keystore")) { "set standin.keystore to the key store the build made" },
            System.getProperty("standin.keystorePassword", "standin").toCharArray())

        /** Runs the server on its own: the port is the first argument (default 8443). */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = fromSettings().start(args.firstOrNull()?.toInt() ?: 8443)
            backend.settings().forEach { (k, v) -> println("-D$k=$v") }
            Thread.currentThread().join()
        }
    }
}
