/*
 * Supplies the ApiSession by passing the HttpClientConfig from ChatGatewayFactory to
 * ChatbotModule.apiSession. ChatStateFactory then uses this session to build the ChatRepository.
 */
package app.di.chatbot;

import javax.inject.Provider;

import app.network.ApiSession;
import app.network.HttpClientConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatClientFactory implements Factory<ApiSession> {
  private final Provider<HttpClientConfig> upstreamProvider;

  public ChatClientFactory(Provider<HttpClientConfig> upstreamProvider) {
    this.upstreamProvider = upstreamProvider;
  }

  @Override
  public ApiSession get() {
    // Nothing is cached here: each call asks the provider and then the module again, even though
    // the singleton scope is recorded as metadata.
    return provideChatClient(upstreamProvider.get());
  }

  public static ChatClientFactory create(Provider<HttpClientConfig> upstreamProvider) {
    return new ChatClientFactory(upstreamProvider);
  }

  public static ApiSession provideChatClient(HttpClientConfig upstream) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never receives a null session.
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.apiSession(upstream));
  }
}
