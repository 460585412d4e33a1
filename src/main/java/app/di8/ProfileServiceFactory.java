/*
 * Supplies a PolicyStatusFlowProvider that DomainModule builds from the ApiService the held
 * provider yields on each get(); a null result becomes a NullPointerException. The scope metadata
 * names Singleton, but get() stores nothing and calls the module every time.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.PolicyStatusFlowProvider;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProfileServiceFactory implements Factory<PolicyStatusFlowProvider> {
  private final Provider<ApiService> provider;

  public ProfileServiceFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public PolicyStatusFlowProvider get() {
    return provideProfileService(provider.get());
  }

  public static ProfileServiceFactory create(Provider<ApiService> provider) {
    return new ProfileServiceFactory(provider);
  }

  public static PolicyStatusFlowProvider provideProfileService(ApiService
      apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePolicyStatusFlowProvider(apiService));
  }
}
