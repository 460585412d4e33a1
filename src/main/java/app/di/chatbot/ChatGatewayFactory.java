/*
 * Builds the HttpClientConfig by handing the HttpClient from HttpClientFactory and a
 * ConnectivityMonitor to ChatbotModule.httpClientConfig. ChatClientFactory turns this config into
 * an ApiSession, so this binding sits between creating the raw HTTP client and forming the chat
 * API session.
 */
package app.di.chatbot;

import javax.inject.Provider;

import app.network.HttpClientConfig;
import connectivity.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.ktor.client.HttpClient;

/**
 * The qualifier listed here is also one of the names HttpClientFactory lists, and
 * HttpClientFactory is the binding that yields HttpClient.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.scope.ChatbotHttpClient")
@DaggerGenerated
public final class ChatGatewayFactory implements Factory<HttpClientConfig> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<ConnectivityMonitor> optionsProvider;

  public ChatGatewayFactory(Provider<HttpClient> httpClientProvider,
      Provider<ConnectivityMonitor> optionsProvider) {
    this.httpClientProvider = httpClientProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public HttpClientConfig get() {
    // Both providers are read on every call, the HttpClient first, because Java evaluates
    // arguments left to right.
    return provideChatGateway(httpClientProvider.get(), optionsProvider.get());
  }

  public static ChatGatewayFactory create(Provider<HttpClient> httpClientProvider,
      Provider<ConnectivityMonitor> optionsProvider) {
    return new ChatGatewayFactory(httpClientProvider, optionsProvider);
  }

  public static HttpClientConfig provideChatGateway(HttpClient httpClient,
      ConnectivityMonitor options) {
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.httpClientConfig(httpClient, options));
  }
}
