/*
 * Builds an UpdateClaimUseCase by handing the ApiService from its provider to
 * DomainModule.INSTANCE.provideUpdateClaimUseCase. ScopeMetadata records no scope. The factory
 * stores nothing but the provider, so each get() produces its use case through the module again.
 */
package app.di8;

import app.api.ApiService;
import app.claims2.UpdateClaimUseCase;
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
public final class UpdateClaimUseCaseFactory implements Factory<UpdateClaimUseCase> {
  private final Provider<ApiService> dependencyProvider;

  public UpdateClaimUseCaseFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public UpdateClaimUseCase get() {
    return proxyProvideUpdateClaimUseCase(dependencyProvider.get());
  }

  public static UpdateClaimUseCaseFactory create(Provider<ApiService> dependencyProvider) {
    return new UpdateClaimUseCaseFactory(dependencyProvider);
  }

  public static UpdateClaimUseCase proxyProvideUpdateClaimUseCase(ApiService dependency) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideUpdateClaimUseCase(dependency));
  }
}
