package app.di.chatbot

import app.chat.ChatHistory
import app.chat.ChatRepository
import app.chat.usecase.AskQuestionUseCase
import app.chat.usecase.GetChatHistoryUseCase
import app.chat.usecase.LoadChatMessagesUseCase
import app.chat.usecase.LoadMessageUseCase
import app.chat.usecase.MessageMapper
import app.chat.usecase.SaveMessageUseCase
import app.network.ApiSession
import app.network.HttpClientConfig
import app.di8.AppComponentModule
import connectivity.ConnectivityMonitor
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.Url
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * The chatbot's own HTTP client and the chat use cases built on it; the factories in this folder
 * call these methods. The chatbot's address and key are settings, read from the system properties
 * [BASE_URL_PROPERTY] and [API_KEY_PROPERTY].
 */
@Module
object ChatbotModule {

    const val BASE_URL_PROPERTY = "cyrano.chatbot.baseUrl"
    const val API_KEY_PROPERTY = "cyrano.chatbot.apiKey"

    @Provides
    @Singleton
    @Named("chatbotApiKey")
    fun chatbotApiKey(): String = checkNotNull(System.getProperty(API_KEY_PROPERTY)) {
        "The chatbot API key is not set: set the system property $API_KEY_PROPERTY"
    }

    /** Whether this is a debug build (the app's flag): then the chatbot's traffic is logged. */
    @Provides
    @Named("debugModeFlag")
    fun debugModeFlag(): Boolean = AppComponentModule.AppProvidersImpl.provideDebugModeFlag()

    /** Where the chatbot's traffic is logged in a debug build: the app's debug log. */
    @Provides
    @Named("loggingLambda")
    fun loggingLambda(): (String) -> Unit = AppComponentModule.AppProvidersImpl.provideDebugLogger()

    @Provides
    @Singleton
    @Named("chatbotBaseUrl")
    fun chatbotBaseUrl(): String = checkNotNull(System.getProperty(BASE_URL_PROPERTY)) {
        "The chatbot base URL is not set: set the system property $BASE_URL_PROPERTY"
    }

    /**
     * Requests go to [baseUrl] (its host, port and path, under which each route sets its own
     * path) with the key in the x-api-key header; replies are read as JSON, ignoring keys the DTOs do not have. In debug
     * mode every request and reply is written to [logging].
     */
    @Provides
    @Singleton
    @Named("chatbotHttpClient")
    fun httpClient(
        @Named("debugModeFlag") debugMode: Boolean,
        @Named("chatbotApiKey") apiKey: String,
        @Named("chatbotBaseUrl") baseUrl: String,
        @Named("loggingLambda") logging: @JvmSuppressWildcards (String) -> Unit
    ): HttpClient = HttpClient(OkHttp) {
        install(JsonFeature) {
            serializer = KotlinxSerializer(Json { ignoreUnknownKeys = true })
        }
        if (debugMode) {
            install(Logging) {
                logger = object : Logger {
                    override fun log(message: String) = logging(message)
                }
                level = LogLevel.ALL
            }
        }
        defaultRequest {
            val base = Url(baseUrl)
            url.host = base.host
            url.port = base.specifiedPort
            url.encodedPath = base.encodedPath.trimEnd('/') + url.encodedPath
            header("x-api-key", apiKey)
        }
    }

    @Provides
    @Singleton
    fun httpClientConfig(
        @Named("chatbotHttpClient") httpClient: HttpClient,
        connectivityMonitor: ConnectivityMonitor
    ): HttpClientConfig = HttpClientConfig(httpClient, connectivityMonitor)

    /**
     * Starts with an empty session id, so the first request goes without one.
     */
    @Provides
    @Singleton
    fun apiSession(config: HttpClientConfig): ApiSession = ApiSession(config).apply { clearSession() }

    @Provides
    @Singleton
    fun chatHistory(): ChatHistory = ChatHistory()

    @Provides
    @Singleton
    fun chatRepository(session: ApiSession, history: ChatHistory): ChatRepository =
        ChatRepository(session, history)

    @Provides
    @Singleton
    fun messageMapper(): MessageMapper = MessageMapper()

    @Provides
    @Singleton
    fun askQuestionUseCase(repository: ChatRepository, mapper: MessageMapper): AskQuestionUseCase =
        AskQuestionUseCase(repository, mapper)

    @Provides
    @Singleton
    fun loadChatMessagesUseCase(repository: ChatRepository, mapper: MessageMapper): LoadChatMessagesUseCase =
        LoadChatMessagesUseCase(repository, mapper)

    @Provides
    @Singleton
    fun getChatHistoryUseCase(repository: ChatRepository): GetChatHistoryUseCase =
        GetChatHistoryUseCase(repository)

    @Provides
    @Singleton
    fun loadMessageUseCase(repository: ChatRepository): LoadMessageUseCase = LoadMessageUseCase(repository)

    @Provides
    @Singleton
    fun saveMessageUseCase(repository: ChatRepository): SaveMessageUseCase = SaveMessageUseCase(repository)
}
