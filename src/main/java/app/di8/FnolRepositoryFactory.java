/*
 * Produces an UploadReceiptsUseCase by passing the ApiService from its provider to
 * DomainModule.INSTANCE.provideFnolPhotoUseCase. Its ScopeMetadata names no scope.
 */
package app.di8;

import app.api.ApiService;
import app.dratetec.UploadReceiptsUseCase;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FnolRepositoryFactory implements Factory<UploadReceiptsUseCase> {
  private final Provider<ApiService> dependencyProvider;

  public FnolRepositoryFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public UploadReceiptsUseCase get() {
    // The ApiService is fetched anew on each get(), so every call reflects what the provider
    // currently returns, and the module result is null-checked.
    return proxyProvideFnolRepository(dependencyProvider.get());
  }

  public static FnolRepositoryFactory create(Provider<ApiService> dependencyProvider) {
    return new FnolRepositoryFactory(dependencyProvider);
  }

  public static UploadReceiptsUseCase proxyProvideFnolRepository(ApiService dependency) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideFnolPhotoUseCase(dependency));
  }
}
