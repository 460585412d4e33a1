package app.di8

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.api.HttpErrorMapper
import app.api.SystemConfig
import app.deeplink.DeepLinkRepository
import app.network.ApiClient
import com.cyrano.core.data.network.HttpError
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import connectivity.ApiConfig
import connectivity.ConnectivityMonitor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * The application-wide values and clients that the app/di8 factories hand out: the backend's
 * address and HTTP client, device information, the phone numbers of the claims screens.
 */
class AppComponentModule {

    object AppProvidersImpl {

        /** The backend's base URL: the setting read by [SystemConfig]. */
        @JvmStatic
        fun provideAppBaseUrl(): String = SystemConfig.baseUrl

        /**
         * The Ktor client of the app's API clients: requests go to [baseUrl] (their paths appended
         * to its path), bodies are JSON (kotlinx-serialization, unknown keys ignored), and error
         * statuses are left to the request flows (no exception on a non-2xx status). The user agent
         * of the device [settings] goes along with each request; in debug builds requests are logged through [loggingLambda].
         */
        @JvmStatic
        fun createHttpClient(
            context: Context,
            debugMode: Boolean,
            baseUrl: String,
            loggingLambda: (String) -> Unit,
            settings: ApiConfig
        ): HttpClient = HttpClient(OkHttp) {
            expectSuccess = false
            install(JsonFeature) { serializer = KotlinxSerializer(Json { ignoreUnknownKeys = true }) }
            if (debugMode) {
                install(Logging) {
                    logger = object : Logger {
                        override fun log(message: String) = loggingLambda(message)
                    }
                    level = LogLevel.ALL
                }
            }
            defaultRequest {
                val base = Url(baseUrl)
                url.host = base.host
                url.port = base.port
                url.encodedPath = base.encodedPath.trimEnd('/') + "/" + url.encodedPath.trimStart('/')
                header(HttpHeaders.UserAgent, settings.userAgent)
            }
        }

        /** The network side of the request flows: the client, the connectivity check, the error mapping. */
        @JvmStatic
        fun createApiClient(
            client: HttpClient,
            config: ConnectivityMonitor,
            errorMapper: (HttpError) -> Exception
        ): ApiClient = ApiClient(client, config, errorMapper)

        /** Backend errors to the app's exceptions. */
        fun errorMapper(): (HttpError) -> Exception = HttpErrorMapper

        @JvmStatic
        fun provideAuthRepository(auth: FirebaseAuth, data: ConnectivityMonitor): DeepLinkRepository =
            DeepLinkRepository(auth, data)

        /** Whether this is a debug build: the setting [DEBUG_MODE_PROPERTY] ("true" in debug builds). */
        @JvmStatic
        fun provideDebugModeFlag(): Boolean = java.lang.Boolean.getBoolean(DEBUG_MODE_PROPERTY)

        const val DEBUG_MODE_PROPERTY = "cyrano.debug"

        /** Debug output of the HTTP client. */
        @JvmStatic
        fun provideDebugLogger(): (String) -> Unit = { message -> Timber.d(message) }

        /** This build's version (9.1.1, the 90101 the feature flags compare with). */
        @JvmStatic
        fun provideAppVersion(): String = "9.1.1"

        @JvmStatic
        fun provideDeviceOs(): String = "Android ${Build.VERSION.RELEASE}"

        @JvmStatic
        fun provideDeviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

        /** The device's Android ID. */
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun provideDeviceId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        @JvmStatic
        fun provideEmergencyNumber(): String = "911"

        fun claimsPhoneNumber(context: Context): String = context.getString(R.string.claims_phone_number)

        @JvmStatic
        fun provideClaimsGlassOnlyNumber(context: Context): String =
            context.getString(R.string.claims_glass_only_phone_number)
    }
}
