/*
 * Supplies LoadMessageUseCase by passing the ChatRepository from its provider to
 * ChatbotModule.loadMessageUseCase. That repository is the one ChatStateFactory assembles from the
 * API session and the chat history.
 */
package app.di.chatbot;

import javax.inject.Provider;

import app.chat.ChatRepository;
import app.chat.usecase.LoadMessageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatHandlerFactory implements Factory<LoadMessageUseCase> {
  private final Provider<ChatRepository> inputProvider;

  public ChatHandlerFactory(Provider<ChatRepository> inputProvider) {
    this.inputProvider = inputProvider;
  }

  @Override
  public LoadMessageUseCase get() {
    // A new use case is requested from the module on each call, because the singleton scope is
    // only recorded as metadata on this class.
    return provideChatHandler(inputProvider.get());
  }

  public static ChatHandlerFactory create(Provider<ChatRepository> inputProvider) {
    return new ChatHandlerFactory(inputProvider);
  }

  public static LoadMessageUseCase provideChatHandler(ChatRepository input) {
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.loadMessageUseCase(input));
  }
}
