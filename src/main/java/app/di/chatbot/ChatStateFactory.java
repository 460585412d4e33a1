/*
 * Builds the ChatRepository from the ApiSession of ChatClientFactory and the ChatHistory of
 * SettingsFactory, using ChatbotModule.chatRepository. Every use case factory in this package
 * takes this repository, so a change to its inputs reaches all of them.
 */
package app.di.chatbot;

import javax.inject.Provider;

import app.chat.ChatHistory;
import app.chat.ChatRepository;
import app.network.ApiSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatStateFactory implements Factory<ChatRepository> {
  private final Provider<ApiSession> sourceProvider;

  /**
   * configProvider supplies the ChatHistory, which the module receives as its second argument.
   */
  private final Provider<ChatHistory> configProvider;

  public ChatStateFactory(Provider<ApiSession> sourceProvider,
      Provider<ChatHistory> configProvider) {
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ChatRepository get() {
    // The session and then the history are obtained on each call, and nothing is kept between
    // calls.
    return provideChatState(sourceProvider.get(), configProvider.get());
  }

  public static ChatStateFactory create(Provider<ApiSession> sourceProvider,
      Provider<ChatHistory> configProvider) {
    return new ChatStateFactory(sourceProvider, configProvider);
  }

  public static ChatRepository provideChatState(ApiSession source, ChatHistory config) {
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.chatRepository(source, config));
  }
}
