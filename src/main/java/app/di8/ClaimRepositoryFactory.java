/*
 * Builds an AllClaimsUseCase from an ApiService and a ClaimListMapper through DomainModule; the
 * two providers are kept in fields and resolved in argument order on every get(), and the static
 * provide() lets a caller pass both instances directly.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.AllClaimsUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import mapper.ClaimListMapper;
import javax.inject.Provider;

/**
 * No scope is recorded here, unlike the singleton-tagged factories in this package.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClaimRepositoryFactory implements Factory<AllClaimsUseCase> {
  private final Provider<ApiService> firstProvider;

  private final Provider<ClaimListMapper> secondProvider;

  public ClaimRepositoryFactory(Provider<ApiService> firstProvider,
      Provider<ClaimListMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AllClaimsUseCase get() {
    // Java evaluates arguments left to right, so the ApiService is resolved before the mapper.
    return provide(firstProvider.get(), secondProvider.get());
  }

  public static ClaimRepositoryFactory create(Provider<ApiService> firstProvider,
      Provider<ClaimListMapper> secondProvider) {
    return new ClaimRepositoryFactory(firstProvider, secondProvider);
  }

  public static AllClaimsUseCase provide(ApiService apiService,
      ClaimListMapper claimListMapper) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAllClaimsUseCase(apiService, claimListMapper));
  }
}
