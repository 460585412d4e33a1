/*
 * Supplies a RetryUseCase: each get() pulls an ApiService from the provider and passes it to
 * DomainModule.INSTANCE.provideRetryUploadUseCase.
 */
package app.di8;

import app.api.ApiService;
import app.claims2.RetryUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded and no instance is kept here, so each get() results in a fresh module call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetryUploadUseCaseFactory implements Factory<RetryUseCase> {
  private final Provider<ApiService> dataSourceProvider;

  public RetryUploadUseCaseFactory(Provider<ApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RetryUseCase get() {
    return provideRetryUploadUseCase(dataSourceProvider.get());
  }

  public static RetryUploadUseCaseFactory create(Provider<ApiService> dataSourceProvider) {
    return new RetryUploadUseCaseFactory(dataSourceProvider);
  }

  /**
   * Returns the module's RetryUseCase or throws when it is null. Callers never see a null result.
   */
  public static RetryUseCase provideRetryUploadUseCase(ApiService dataSource) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRetryUploadUseCase(dataSource));
  }
}
