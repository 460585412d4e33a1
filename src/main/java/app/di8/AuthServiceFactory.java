/*
 * Supplies a PhotoUploadUseCase by passing one ApiService from the stored provider to
 * DomainModule.INSTANCE.providePhotoUploadUseCase. Its scope metadata is empty, unlike the
 * Singleton factories beside it, and each get() call runs the module method again.
 */
package app.di8;

import app.claims2.PhotoUploadUseCase;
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
public final class AuthServiceFactory implements Factory<PhotoUploadUseCase> {
  private final Provider<ApiService> sourceProvider;

  public AuthServiceFactory(Provider<ApiService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PhotoUploadUseCase get() {
    return provideInstance(sourceProvider.get());
  }

  public static PhotoUploadUseCase provideInstance(ApiService source) {
    // A null result from the module method ends in NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePhotoUploadUseCase(source));
  }

  public static AuthServiceFactory create(Provider<ApiService> sourceProvider) {
    return new AuthServiceFactory(sourceProvider);
  }
}
