/*
 * Supplies a FetchContractorsUseCase built by DomainModule.INSTANCE.provideFetchContractorsUseCase
 * from an ApiService, which is obtained from the stored provider each time get() runs.
 */
package app.di8;

import app.api.ApiService;
import app.obvoza.FetchContractorsUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so this factory keeps nothing between calls. Repeated get() calls each go
 * back to the provider and the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchContractorsUseCaseFactory implements Factory<FetchContractorsUseCase> {
  private final Provider<ApiService> dataSourceProvider;

  public FetchContractorsUseCaseFactory(Provider<ApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FetchContractorsUseCase get() {
    return provideFetchContractorsUseCase(dataSourceProvider.get());
  }

  public static FetchContractorsUseCaseFactory create(Provider<ApiService> dataSourceProvider) {
    return new FetchContractorsUseCaseFactory(dataSourceProvider);
  }

  /**
   * The module's result must not be null. checkNotNullFromProvides throws at this point rather
   * than letting a null reach the injected field.
   */
  public static FetchContractorsUseCase provideFetchContractorsUseCase(ApiService dataSource) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFetchContractorsUseCase(dataSource));
  }
}
