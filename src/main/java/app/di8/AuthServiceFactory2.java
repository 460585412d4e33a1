/*
 * Supplies a RewardRepositoryHolder built by DomainModule from an ApiService; the constructor
 * stores the ApiService provider, and get() resolves it and then calls the static provide().
 */
package app.di8;

import app.api.ApiService;
import app.reward2.RewardRepositoryHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthServiceFactory2 implements Factory<RewardRepositoryHolder> {
  private final Provider<ApiService> provider;

  public AuthServiceFactory2(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public RewardRepositoryHolder get() {
    // A fresh module call happens on every get(); nothing is remembered between calls, whatever
    // scope is recorded on the class.
    return provide(provider.get());
  }

  public static AuthServiceFactory2 create(Provider<ApiService> provider) {
    return new AuthServiceFactory2(provider);
  }

  public static RewardRepositoryHolder provide(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRewardRepositoryHolder(apiService));
  }
}
