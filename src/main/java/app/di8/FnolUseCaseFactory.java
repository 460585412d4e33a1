/*
 * Produces an UploadFnolAttachmentUseCase through DomainModule.INSTANCE.provideFnolClaimUseCase,
 * feeding it the ApiService its provider returns. ScopeMetadata is empty here and records no scope
 * for this binding.
 */
package app.di8;

import app.api.ApiService;
import app.dratetec.UploadFnolAttachmentUseCase;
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
public final class FnolUseCaseFactory implements Factory<UploadFnolAttachmentUseCase> {
  private final Provider<ApiService> dependencyProvider;

  public FnolUseCaseFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public UploadFnolAttachmentUseCase get() {
    return proxyProvideFnolUseCase(dependencyProvider.get());
  }

  public static FnolUseCaseFactory create(Provider<ApiService> dependencyProvider) {
    return new FnolUseCaseFactory(dependencyProvider);
  }

  public static UploadFnolAttachmentUseCase proxyProvideFnolUseCase(ApiService dependency) {
    // A null module result triggers a NullPointerException, so consumers cannot be injected with
    // null.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideFnolClaimUseCase(dependency));
  }
}
