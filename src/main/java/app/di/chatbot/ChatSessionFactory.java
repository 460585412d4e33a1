/*
 * Supplies AskQuestionUseCase by calling ChatbotModule.askQuestionUseCase with the same
 * ChatRepository and MessageMapper pair that ChatMessageFactory uses. The repository comes from
 * ChatStateFactory and the mapper from ConfigFactory, so asking a question goes through the
 * ApiSession chain that builds that repository.
 */
package app.di.chatbot;

import javax.inject.Provider;

import app.chat.ChatRepository;
import app.chat.usecase.AskQuestionUseCase;
import app.chat.usecase.MessageMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatSessionFactory implements Factory<AskQuestionUseCase> {
  private final Provider<ChatRepository> apiProvider;

  private final Provider<MessageMapper> repositoryProvider;

  public ChatSessionFactory(Provider<ChatRepository> apiProvider,
      Provider<MessageMapper> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AskQuestionUseCase get() {
    // apiProvider is read before repositoryProvider on every call, and neither result is kept
    // between calls.
    return provideChatSession(apiProvider.get(), repositoryProvider.get());
  }

  public static ChatSessionFactory create(Provider<ChatRepository> apiProvider,
      Provider<MessageMapper> repositoryProvider) {
    return new ChatSessionFactory(apiProvider, repositoryProvider);
  }

  public static AskQuestionUseCase provideChatSession(ChatRepository api,
      MessageMapper repository) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ChatbotModule.INSTANCE.askQuestionUseCase(api, repository));
  }
}
