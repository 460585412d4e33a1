/*
 * Supplies ChatViewModel instances to Dagger's object graph by pairing six dependency providers
 * with the ChatViewModel constructor. The constructor stores the providers once. Each call to
 * get() asks every provider for a value and hands the six values, in a fixed order, to
 * newInstance, which calls the view model constructor. create is a static route to the same
 * constructor, and newInstance lets callers that already hold the dependencies build a view model
 * without any providers. Nothing is cached here, so whether repeated get() calls share
 * dependencies depends only on what each provider returns.
 */
package app.chat2;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.insurance2.InsuranceConnectStatusLoader;

import app.chat.usecase.AskQuestionUseCase;
import app.chat.usecase.GetChatHistoryUseCase;
import app.chat.usecase.LoadChatMessagesUseCase;
import app.chat.usecase.LoadMessageUseCase;
import app.chat.usecase.SaveMessageUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompositeFactory implements Factory<ChatViewModel> {
  /**
   * Providers are kept rather than their values so that each get() resolves its dependencies at
   * that moment; all six fields are final and set only in the constructor.
   */
  private final Provider<LoadChatMessagesUseCase> loadChatMessagesUseCaseProvider;

  private final Provider<AskQuestionUseCase> askQuestionUseCaseProvider;

  private final Provider<InsuranceConnectStatusLoader> insuranceConnectStatusLoaderProvider;

  private final Provider<GetChatHistoryUseCase> getChatHistoryUseCaseProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  private final Provider<SaveMessageUseCase> saveMessageUseCaseProvider;

  public CompositeFactory(Provider<LoadChatMessagesUseCase> loadChatMessagesUseCaseProvider,
      Provider<AskQuestionUseCase> askQuestionUseCaseProvider,
      Provider<InsuranceConnectStatusLoader> insuranceConnectStatusLoaderProvider,
      Provider<GetChatHistoryUseCase> getChatHistoryUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<SaveMessageUseCase> saveMessageUseCaseProvider) {
    this.loadChatMessagesUseCaseProvider = loadChatMessagesUseCaseProvider;
    this.askQuestionUseCaseProvider = askQuestionUseCaseProvider;
    this.insuranceConnectStatusLoaderProvider = insuranceConnectStatusLoaderProvider;
    this.getChatHistoryUseCaseProvider = getChatHistoryUseCaseProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.saveMessageUseCaseProvider = saveMessageUseCaseProvider;
  }

  @Override
  public ChatViewModel get() {
    // A new ChatViewModel is built on every call, with the providers queried left to right in the
    // view model's constructor parameter order; an exception from any provider ends the call
    // before construction.
    return newInstance(loadChatMessagesUseCaseProvider.get(), askQuestionUseCaseProvider.get(), insuranceConnectStatusLoaderProvider.get(), getChatHistoryUseCaseProvider.get(), loadMessageUseCaseProvider.get(), saveMessageUseCaseProvider.get());
  }

  public static CompositeFactory create(
      Provider<LoadChatMessagesUseCase> loadChatMessagesUseCaseProvider,
      Provider<AskQuestionUseCase> askQuestionUseCaseProvider,
      Provider<InsuranceConnectStatusLoader> insuranceConnectStatusLoaderProvider,
      Provider<GetChatHistoryUseCase> getChatHistoryUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<SaveMessageUseCase> saveMessageUseCaseProvider) {
    return new CompositeFactory(loadChatMessagesUseCaseProvider, askQuestionUseCaseProvider, insuranceConnectStatusLoaderProvider, getChatHistoryUseCaseProvider, loadMessageUseCaseProvider, saveMessageUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies and forwards them unchanged, in declaration order, to the
   * ChatViewModel constructor, with no null checks.
   */
  public static ChatViewModel newInstance(LoadChatMessagesUseCase loadChatMessagesUseCase,
      AskQuestionUseCase askQuestionUseCase,
      InsuranceConnectStatusLoader insuranceConnectStatusLoader,
      GetChatHistoryUseCase getChatHistoryUseCase, LoadMessageUseCase loadMessageUseCase,
      SaveMessageUseCase saveMessageUseCase) {
    return new ChatViewModel(loadChatMessagesUseCase, askQuestionUseCase, insuranceConnectStatusLoader, getChatHistoryUseCase, loadMessageUseCase, saveMessageUseCase);
  }
}
