/*
 * Supplies a UrlTextFlow that DomainModule builds from an ApiService, its only dependency, which
 * is fetched from the stored provider on each get().
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.UrlTextFlow;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RewardServiceFactory implements Factory<UrlTextFlow> {
  private final Provider<ApiService> provider;

  public RewardServiceFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public UrlTextFlow get() {
    return provideRewardService(provider.get());
  }

  public static RewardServiceFactory create(Provider<ApiService> provider) {
    return new RewardServiceFactory(provider);
  }

  /**
   * A null from the module is turned into a NullPointerException here, so injection never receives
   * null.
   */
  public static UrlTextFlow provideRewardService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUrlTextFlow(apiService));
  }
}
