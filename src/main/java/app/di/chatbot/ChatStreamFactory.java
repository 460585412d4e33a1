/*
 * Supplies SaveMessageUseCase by passing the ChatRepository to ChatbotModule.saveMessageUseCase,
 * so saving relies on the same repository binding as loading messages and looking up history.
 */
package app.di.chatbot;

import javax.inject.Provider;

import app.chat.ChatRepository;
import app.chat.usecase.SaveMessageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatStreamFactory implements Factory<SaveMessageUseCase> {
  private final Provider<ChatRepository> inputProvider;

  public ChatStreamFactory(Provider<ChatRepository> inputProvider) {
    this.inputProvider = inputProvider;
  }

  @Override
  public SaveMessageUseCase get() {
    // Each call asks both the provider and the module again, so any sharing of instances depends
    // on how the injected provider is scoped.
    return provideChatStream(inputProvider.get());
  }

  public static ChatStreamFactory create(Provider<ChatRepository> inputProvider) {
    return new ChatStreamFactory(inputProvider);
  }

  public static SaveMessageUseCase provideChatStream(ChatRepository input) {
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.saveMessageUseCase(input));
  }
}
