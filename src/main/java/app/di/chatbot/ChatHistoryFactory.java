/*
 * Supplies GetChatHistoryUseCase by passing the shared ChatRepository binding to
 * ChatbotModule.getChatHistoryUseCase, in the same way the other single-repository use case
 * factories here do.
 */
package app.di.chatbot;

import javax.inject.Provider;

import app.chat.ChatRepository;
import app.chat.usecase.GetChatHistoryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatHistoryFactory implements Factory<GetChatHistoryUseCase> {
  private final Provider<ChatRepository> inputProvider;

  public ChatHistoryFactory(Provider<ChatRepository> inputProvider) {
    this.inputProvider = inputProvider;
  }

  @Override
  public GetChatHistoryUseCase get() {
    return provideChatHistory(inputProvider.get());
  }

  public static ChatHistoryFactory create(Provider<ChatRepository> inputProvider) {
    return new ChatHistoryFactory(inputProvider);
  }

  public static GetChatHistoryUseCase provideChatHistory(ChatRepository input) {
    // A null result from the module becomes a NullPointerException at this point, so a module that
    // returns nothing fails as soon as this binding is requested.
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.getChatHistoryUseCase(input));
  }
}
