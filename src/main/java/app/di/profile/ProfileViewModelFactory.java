/*
 * Dagger factory that builds an InsuranceProfileViewModel from four providers: a SessionManager, a
 * GetUserProfileUseCase, an InsuranceConnectStatusFetcher and a SessionTokenProvider. create wraps
 * the providers in a factory, get pulls one value from each, and newInstance passes them to the
 * view model constructor in that order.
 */
package app.di.profile;

import account.SessionManager;

import app.deeplink.SessionTokenProvider;
import app.insurance2.InsuranceConnectStatusFetcher;
import app.profile.GetUserProfileUseCase;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModelFactory implements Factory<InsuranceProfileViewModel> {
  private final Provider<SessionManager> session;

  private final Provider<GetUserProfileUseCase> analytics;

  private final Provider<InsuranceConnectStatusFetcher> userRepository;

  private final Provider<SessionTokenProvider> stringProvider;

  public ProfileViewModelFactory(Provider<SessionManager> session,
      Provider<GetUserProfileUseCase> analytics, Provider<InsuranceConnectStatusFetcher> userRepository,
      Provider<SessionTokenProvider> stringProvider) {
    this.session = session;
    this.analytics = analytics;
    this.userRepository = userRepository;
    this.stringProvider = stringProvider;
  }

  /**
   * Nothing is cached: each call asks all four providers again and returns a new view model.
   */
  @Override
  public InsuranceProfileViewModel get() {
    return newInstance(session.get(), analytics.get(), userRepository.get(), stringProvider.get());
  }

  public static ProfileViewModelFactory create(Provider<SessionManager> session,
      Provider<GetUserProfileUseCase> analytics, Provider<InsuranceConnectStatusFetcher> userRepository,
      Provider<SessionTokenProvider> stringProvider) {
    return new ProfileViewModelFactory(session, analytics, userRepository, stringProvider);
  }

  /**
   * The arguments go to the constructor by position, so this parameter order must match the
   * InsuranceProfileViewModel constructor.
   */
  public static InsuranceProfileViewModel newInstance(SessionManager session,
      GetUserProfileUseCase analytics, InsuranceConnectStatusFetcher userRepository,
      SessionTokenProvider stringProvider) {
    return new InsuranceProfileViewModel(session, analytics, userRepository, stringProvider);
  }
}
