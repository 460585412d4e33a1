/*
 * Supplies an UploadClaimDocumentsUseCase by passing one ApiService, read from the stored
 * provider, to DomainModule.INSTANCE.provideUploadClaimDocumentsUseCase. No scope is recorded, and
 * get() runs the module method on every call, so each injection point receives whatever that
 * method returns at that moment.
 */
package app.di8;

import app.claims2.UploadClaimDocumentsUseCase;
import app.provider.Provider;
import app.api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SessionServiceFactory implements Factory<UploadClaimDocumentsUseCase> {
  private final Provider<ApiService> sourceProvider;

  public SessionServiceFactory(Provider<ApiService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public UploadClaimDocumentsUseCase get() {
    return provideInstance(sourceProvider.get());
  }

  public static UploadClaimDocumentsUseCase provideInstance(
      ApiService source) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUploadClaimDocumentsUseCase(source));
  }

  public static SessionServiceFactory create(Provider<ApiService> sourceProvider) {
    return new SessionServiceFactory(sourceProvider);
  }
}
