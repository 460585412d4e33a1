/*
 * Supplies a CreditCardUpdateUseCase built by DomainModule.INSTANCE.provideCreditCardUpdateUseCase
 * from an ApiService that the provider yields at get() time. The static proxy can also be called
 * directly with an ApiService, skipping the provider.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.CreditCardUpdateUseCase;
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
public final class CreditCardUpdateUseCaseFactory implements Factory<CreditCardUpdateUseCase> {
  private final Provider<ApiService> dependencyProvider;

  public CreditCardUpdateUseCaseFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CreditCardUpdateUseCase get() {
    return proxyProvideCreditCardUpdateUseCase(dependencyProvider.get());
  }

  public static CreditCardUpdateUseCaseFactory create(Provider<ApiService> dependencyProvider) {
    return new CreditCardUpdateUseCaseFactory(dependencyProvider);
  }

  public static CreditCardUpdateUseCase proxyProvideCreditCardUpdateUseCase(
      ApiService dependency) {
    // A null result from the module ends in a NullPointerException rather than a null binding.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideCreditCardUpdateUseCase(dependency));
  }
}
