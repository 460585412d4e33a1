/*
 * Creates the chatbot HttpClient by forwarding four injected values to ChatbotModule.httpClient: a
 * debug flag, the API key, the base URL and a logging callback. The key and the URL come from
 * ChatbotApiKeyFactory and ChatbotBaseUrlFactory, and the client goes on to ChatGatewayFactory,
 * which starts the HTTP side of the chain that ends in ChatRepository.
 */
package app.di.chatbot;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.ktor.client.HttpClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.cyrano.sense.dependencyinjection.scope.ChatbotHttpClient",
    "com.cyrano.sense.dependencyinjection.scope.DebugModeFlag",
    "com.cyrano.sense.dependencyinjection.scope.ChatbotBaseUrl",
    "com.cyrano.sense.dependencyinjection.scope.ChatbotApiKey",
    "com.cyrano.sense.dependencyinjection.scope.LoggingLambda"
})
@DaggerGenerated
public final class HttpClientFactory implements Factory<HttpClient> {
  private final Provider<Boolean> debugModeProvider;

  // apiKeyProvider and baseUrlProvider have the same type, so swapping them in the constructor or
  // in create would still compile and the URL would reach the module as the key; only their
  // position and their qualifiers keep them apart.
  private final Provider<String> apiKeyProvider;

  private final Provider<String> baseUrlProvider;

  // The logging callback takes a String and returns kotlin.Unit, the Kotlin counterpart of void.
  private final Provider<Function1<String, Unit>> loggingProvider;

  public HttpClientFactory(Provider<Boolean> debugModeProvider,
      Provider<String> apiKeyProvider, Provider<String> baseUrlProvider,
      Provider<Function1<String, Unit>> loggingProvider) {
    this.debugModeProvider = debugModeProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public HttpClient get() {
    // debugModeProvider.get() returns a Boolean that is unboxed for provideHttpClient, so a null
    // from that provider throws NullPointerException before the module is called.
    return provideHttpClient(debugModeProvider.get(), apiKeyProvider.get(), baseUrlProvider.get(), loggingProvider.get());
  }

  public static HttpClientFactory create(Provider<Boolean> debugModeProvider,
      Provider<String> apiKeyProvider, Provider<String> baseUrlProvider,
      Provider<Function1<String, Unit>> loggingProvider) {
    return new HttpClientFactory(debugModeProvider, apiKeyProvider, baseUrlProvider, loggingProvider);
  }

  public static HttpClient provideHttpClient(boolean debugMode, String apiKey, String baseUrl,
      Function1<String, Unit> logging) {
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.httpClient(debugMode, apiKey, baseUrl, logging));
  }
}
