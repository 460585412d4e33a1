/*
 * Supplies an InsuranceLoginFlowProvider built by
 * DomainModule.INSTANCE.provideInsuranceLoginFlowProvider from the ApiService its provider
 * returns. get() and the static proxy share the same path, so a null from the module fails the
 * same way whichever one is used.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.InsuranceLoginFlowProvider;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsuranceLoginFlowProviderFactory implements Factory<InsuranceLoginFlowProvider> {
  private final Provider<ApiService> dependencyProvider;

  public InsuranceLoginFlowProviderFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public InsuranceLoginFlowProvider get() {
    return proxyProvideInsuranceLoginFlowProvider(dependencyProvider.get());
  }

  public static InsuranceLoginFlowProviderFactory create(
      Provider<ApiService> dependencyProvider) {
    return new InsuranceLoginFlowProviderFactory(dependencyProvider);
  }

  public static InsuranceLoginFlowProvider proxyProvideInsuranceLoginFlowProvider(
      ApiService dependency) {
    // checkNotNullFromProvides throws a NullPointerException on a null result and otherwise
    // returns it unchanged.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideInsuranceLoginFlowProvider(dependency));
  }
}
