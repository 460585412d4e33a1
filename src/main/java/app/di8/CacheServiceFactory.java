/*
 * Supplies an AutoPolicyStatusFetcher. get() takes one ApiService from the stored provider and
 * hands it to DomainModule.INSTANCE.provideAutoPolicyStatusFetcher. The Singleton scope is
 * recorded only as metadata; this class keeps no instance and runs the module method again on each
 * get().
 */
package app.di8;

import app.insurance2.AutoPolicyStatusFetcher;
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
public final class CacheServiceFactory implements Factory<AutoPolicyStatusFetcher> {
  private final Provider<ApiService> sourceProvider;

  public CacheServiceFactory(Provider<ApiService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AutoPolicyStatusFetcher get() {
    return provideInstance(sourceProvider.get());
  }

  public static AutoPolicyStatusFetcher provideInstance(ApiService source) {
    // A null from the module method throws NullPointerException here instead of reaching the
    // places where the value is injected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAutoPolicyStatusFetcher(source));
  }

  public static CacheServiceFactory create(Provider<ApiService> sourceProvider) {
    return new CacheServiceFactory(sourceProvider);
  }
}
