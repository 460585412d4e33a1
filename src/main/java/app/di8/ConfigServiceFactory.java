/*
 * Supplies a PolicyListFetcher built by DomainModule.INSTANCE.providePolicyListFetcher from one
 * ApiService read off the stored provider. create() wraps a provider in a new factory, and get()
 * builds a value on each call, leaving any Singleton sharing to the code that holds this factory.
 */
package app.di8;

import app.insurance2.PolicyListFetcher;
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
public final class ConfigServiceFactory implements Factory<PolicyListFetcher> {
  private final Provider<ApiService> sourceProvider;

  public ConfigServiceFactory(Provider<ApiService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PolicyListFetcher get() {
    return provideInstance(sourceProvider.get());
  }

  public static PolicyListFetcher provideInstance(ApiService source) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePolicyListFetcher(source));
  }

  public static ConfigServiceFactory create(Provider<ApiService> sourceProvider) {
    return new ConfigServiceFactory(sourceProvider);
  }
}
