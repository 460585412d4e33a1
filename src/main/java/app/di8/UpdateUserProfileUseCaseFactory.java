/*
 * Supplies an UpdateUserProfileUseCase made by
 * DomainModule.INSTANCE.provideUpdateUserProfileUseCase from an ApiService fetched through the
 * provider. create() and the constructor differ only in form, and both give a new factory bound to
 * the given provider.
 */
package app.di8;

import app.api.ApiService;
import app.profile.UpdateUserProfileUseCase;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateUserProfileUseCaseFactory implements Factory<UpdateUserProfileUseCase> {
  private final Provider<ApiService> dependencyProvider;

  public UpdateUserProfileUseCaseFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public UpdateUserProfileUseCase get() {
    return proxyProvideUpdateUserProfileUseCase(dependencyProvider.get());
  }

  public static UpdateUserProfileUseCaseFactory create(
      Provider<ApiService> dependencyProvider) {
    return new UpdateUserProfileUseCaseFactory(dependencyProvider);
  }

  public static UpdateUserProfileUseCase proxyProvideUpdateUserProfileUseCase(
      ApiService dependency) {
    // A null from the module shows up as a NullPointerException here rather than later, at the
    // point of use.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideUpdateUserProfileUseCase(dependency));
  }
}
