/*
 * Builds a ClaimDetailsUseCase from an ApiService and an InsuranceClaimDetailsMapper through
 * DomainModule; both providers are stored at construction, resolved on every get(), and passed in
 * the same order to the static provide().
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.ClaimDetailsUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import mapper.InsuranceClaimDetailsMapper;
import javax.inject.Provider;

/**
 * No scope is recorded for this binding, and the factory caches nothing between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PolicyRepositoryFactory implements Factory<ClaimDetailsUseCase> {
  private final Provider<ApiService> firstProvider;

  private final Provider<InsuranceClaimDetailsMapper> secondProvider;

  public PolicyRepositoryFactory(Provider<ApiService> firstProvider,
      Provider<InsuranceClaimDetailsMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ClaimDetailsUseCase get() {
    // The ApiService is resolved first because Java evaluates arguments left to right; then the
    // mapper is resolved.
    return provide(firstProvider.get(), secondProvider.get());
  }

  public static PolicyRepositoryFactory create(Provider<ApiService> firstProvider,
      Provider<InsuranceClaimDetailsMapper> secondProvider) {
    return new PolicyRepositoryFactory(firstProvider, secondProvider);
  }

  public static ClaimDetailsUseCase provide(ApiService apiService,
      InsuranceClaimDetailsMapper insuranceClaimDetailsMapper) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideClaimDetailsUseCase(apiService, insuranceClaimDetailsMapper));
  }
}
