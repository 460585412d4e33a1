/*
 * Builds a RewardProgressUseCase by passing an ApiService and a RewardProgressMapper to
 * DomainModule.provideMapperUseCase; the factory holds a provider for each, resolves both on every
 * get(), and delegates to the static provide().
 */
package app.di8;

import app.api.ApiService;
import app.reward2.RewardProgressUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import mapper.RewardProgressMapper;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ClaimsRepositoryFactory implements Factory<RewardProgressUseCase> {
  private final Provider<ApiService> firstProvider;

  private final Provider<RewardProgressMapper> secondProvider;

  public ClaimsRepositoryFactory(Provider<ApiService> firstProvider,
      Provider<RewardProgressMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public RewardProgressUseCase get() {
    // Arguments evaluate left to right, so the ApiService provider is queried before the mapper
    // provider.
    return provide(firstProvider.get(), secondProvider.get());
  }

  public static ClaimsRepositoryFactory create(Provider<ApiService> firstProvider,
      Provider<RewardProgressMapper> secondProvider) {
    return new ClaimsRepositoryFactory(firstProvider, secondProvider);
  }

  public static RewardProgressUseCase provide(ApiService apiService,
      RewardProgressMapper rewardProgressMapper) {
    // checkNotNullFromProvides throws NullPointerException on a null module result rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMapperUseCase(apiService, rewardProgressMapper));
  }
}
