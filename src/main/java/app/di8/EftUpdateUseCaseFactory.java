/*
 * Supplies an EftUpdateUseCase made by DomainModule.INSTANCE.provideEftUpdateUseCase from the
 * ApiService its provider returns. The factory stores just that provider. Each get() builds
 * through the module again instead of reusing an earlier result.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.EftUpdateUseCase;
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
public final class EftUpdateUseCaseFactory implements Factory<EftUpdateUseCase> {
  private final Provider<ApiService> dependencyProvider;

  public EftUpdateUseCaseFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public EftUpdateUseCase get() {
    return proxyProvideEftUpdateUseCase(dependencyProvider.get());
  }

  public static EftUpdateUseCaseFactory create(Provider<ApiService> dependencyProvider) {
    return new EftUpdateUseCaseFactory(dependencyProvider);
  }

  public static EftUpdateUseCase proxyProvideEftUpdateUseCase(ApiService dependency) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideEftUpdateUseCase(dependency));
  }
}
