/*
 * Supplies a PolicyListUseCase: get() obtains an ApiService from the provider and hands it to
 * DomainModule.INSTANCE.providePolicyListUseCase.
 */
package app.di8;

import app.api.ApiService;
import app.claims2.PolicyListUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no scope recorded and no stored result, repeated get() calls each go through the provider
 * and module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PolicyListUseCaseFactory implements Factory<PolicyListUseCase> {
  private final Provider<ApiService> dataSourceProvider;

  public PolicyListUseCaseFactory(Provider<ApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PolicyListUseCase get() {
    return providePolicyListUseCase(dataSourceProvider.get());
  }

  public static PolicyListUseCaseFactory create(Provider<ApiService> dataSourceProvider) {
    return new PolicyListUseCaseFactory(dataSourceProvider);
  }

  /**
   * Throws rather than return null if the module yields nothing, so injection fails at the point
   * where the use case is built.
   */
  public static PolicyListUseCase providePolicyListUseCase(ApiService dataSource) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePolicyListUseCase(dataSource));
  }
}
