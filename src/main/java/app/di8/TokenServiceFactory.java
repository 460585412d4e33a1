/*
 * Supplies a RequestByPairUseCase by handing one ApiService from the stored provider to
 * DomainModule.INSTANCE.provideRequestByPairUseCase. get() repeats that call each time, leaving
 * Singleton sharing to the code that wraps this factory.
 */
package app.di8;

import app.leaderboard.usecase.RequestByPairUseCase;
import app.provider.Provider;
import app.api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TokenServiceFactory implements Factory<RequestByPairUseCase> {
  private final Provider<ApiService> sourceProvider;

  public TokenServiceFactory(Provider<ApiService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RequestByPairUseCase get() {
    return provideInstance(sourceProvider.get());
  }

  public static RequestByPairUseCase provideInstance(ApiService source) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so callers
    // never see null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRequestByPairUseCase(source));
  }

  public static TokenServiceFactory create(Provider<ApiService> sourceProvider) {
    return new TokenServiceFactory(sourceProvider);
  }
}
