/*
 * Builds a RewardEmailViewModel on demand. The constructor stores four providers, and each get()
 * pulls one value from each of them and passes the values to newInstance, which calls the view
 * model constructor.
 */
package app.di.factories2;

import app.provider.Provider;
import user.UserRepository;
import app.reward2.RegisterEmailUseCase;
import app.reward2.VerifyEmailUseCase;
import app.viewstate.ViewStateHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterFactory implements Factory<RewardEmailViewModel> {
  /**
   * Each provider fills one constructor slot by position. This one supplies the UserRepository,
   * and the fields below supply the RegisterEmailUseCase, the VerifyEmailUseCase and the
   * ViewStateHandler, in that order.
   */
  private final Provider<UserRepository> sessionProvider;

  private final Provider<RegisterEmailUseCase> repositoryProvider;

  private final Provider<VerifyEmailUseCase> dataSourceProvider;

  private final Provider<ViewStateHandler> useCaseProvider;

  public PresenterFactory(Provider<UserRepository> sessionProvider,
      Provider<RegisterEmailUseCase> repositoryProvider,
      Provider<VerifyEmailUseCase> dataSourceProvider, Provider<ViewStateHandler> useCaseProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RewardEmailViewModel get() {
    // Nothing is cached here, so every call yields a new view model. Whether its dependencies are
    // shared depends on the bindings behind the providers.
    return newInstance(sessionProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), useCaseProvider.get());
  }

  public static PresenterFactory create(Provider<UserRepository> sessionProvider,
      Provider<RegisterEmailUseCase> repositoryProvider,
      Provider<VerifyEmailUseCase> dataSourceProvider, Provider<ViewStateHandler> useCaseProvider) {
    return new PresenterFactory(sessionProvider, repositoryProvider, dataSourceProvider, useCaseProvider);
  }

  /**
   * Lets callers that already hold the values skip the providers; the arguments pass straight
   * through in the same order.
   */
  public static RewardEmailViewModel newInstance(UserRepository session,
      RegisterEmailUseCase repository, VerifyEmailUseCase dataSource, ViewStateHandler useCase) {
    return new RewardEmailViewModel(session, repository, dataSource, useCase);
  }
}
