/*
 * Builds a GetLeaderboardsUseCase from an ApiService via DomainModule; the constructor stores the
 * ApiService provider, and each get() resolves it before calling the static provide().
 */
package app.di8;

import app.api.ApiService;
import app.leaderboard.usecase.GetLeaderboardsUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ValidatorFactory implements Factory<GetLeaderboardsUseCase> {
  private final Provider<ApiService> provider;

  public ValidatorFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public GetLeaderboardsUseCase get() {
    return provide(provider.get());
  }

  public static ValidatorFactory create(Provider<ApiService> provider) {
    return new ValidatorFactory(provider);
  }

  public static GetLeaderboardsUseCase provide(ApiService apiService) {
    // A null from provideGetLeaderboardsUseCase is rejected with NullPointerException, so injected
    // use cases are never null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGetLeaderboardsUseCase(apiService));
  }
}
