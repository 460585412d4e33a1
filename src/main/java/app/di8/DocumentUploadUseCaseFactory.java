/*
 * Supplies a DocumentUploadUseCase: get() pulls an ApiService from the provider and passes it to
 * DomainModule.INSTANCE.provideDocumentUploadUseCase, with a null check on the result.
 */
package app.di8;

import app.api.ApiService;
import app.claims2.DocumentUploadUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentUploadUseCaseFactory implements Factory<DocumentUploadUseCase> {
  /**
   * The field holds a provider rather than an ApiService, so the service is only looked up when
   * get() runs.
   */
  private final Provider<ApiService> dataSourceProvider;

  public DocumentUploadUseCaseFactory(Provider<ApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DocumentUploadUseCase get() {
    return provideDocumentUploadUseCase(dataSourceProvider.get());
  }

  public static DocumentUploadUseCaseFactory create(Provider<ApiService> dataSourceProvider) {
    return new DocumentUploadUseCaseFactory(dataSourceProvider);
  }

  /**
   * Both get() and outside callers go through this one method, so a change to how the use case is
   * built belongs in DomainModule, not here.
   */
  public static DocumentUploadUseCase provideDocumentUploadUseCase(ApiService dataSource) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDocumentUploadUseCase(dataSource));
  }
}
