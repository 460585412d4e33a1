/*
 * Supplies an AutoPoliciesUseCase by taking an ApiService from the injected provider and handing
 * it to DomainModule.INSTANCE.provideAutoPoliciesUseCase.
 */
package app.di8;

import app.api.ApiService;
import app.claims2.AutoPoliciesUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded and nothing here caches, so each get() asks the provider for an ApiService
 * and asks the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoPoliciesUseCaseFactory implements Factory<AutoPoliciesUseCase> {
  private final Provider<ApiService> dataSourceProvider;

  public AutoPoliciesUseCaseFactory(Provider<ApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AutoPoliciesUseCase get() {
    return provideAutoPoliciesUseCase(dataSourceProvider.get());
  }

  public static AutoPoliciesUseCaseFactory create(Provider<ApiService> dataSourceProvider) {
    return new AutoPoliciesUseCaseFactory(dataSourceProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so this either returns a use case
   * or fails at injection time.
   */
  public static AutoPoliciesUseCase provideAutoPoliciesUseCase(ApiService dataSource) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAutoPoliciesUseCase(dataSource));
  }
}
