/*
 * Supplies LoadChatMessagesUseCase, which needs two inputs: the ChatRepository built by
 * ChatStateFactory and the MessageMapper produced by ConfigFactory. Both are fetched on each call
 * and forwarded, in that order, to ChatbotModule.loadChatMessagesUseCase.
 */
package app.di.chatbot;

import javax.inject.Provider;

import app.chat.ChatRepository;
import app.chat.usecase.LoadChatMessagesUseCase;
import app.chat.usecase.MessageMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatMessageFactory implements Factory<LoadChatMessagesUseCase> {
  private final Provider<ChatRepository> inputProvider;

  /**
   * repositoryProvider supplies the MessageMapper, which becomes the second module argument.
   */
  private final Provider<MessageMapper> repositoryProvider;

  public ChatMessageFactory(Provider<ChatRepository> inputProvider,
      Provider<MessageMapper> repositoryProvider) {
    this.inputProvider = inputProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadChatMessagesUseCase get() {
    return provideChatMessage(inputProvider.get(), repositoryProvider.get());
  }

  public static ChatMessageFactory create(Provider<ChatRepository> inputProvider,
      Provider<MessageMapper> repositoryProvider) {
    return new ChatMessageFactory(inputProvider, repositoryProvider);
  }

  public static LoadChatMessagesUseCase provideChatMessage(ChatRepository input,
      MessageMapper repository) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // passing a null use case to whatever injects it.
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.loadChatMessagesUseCase(input, repository));
  }
}
