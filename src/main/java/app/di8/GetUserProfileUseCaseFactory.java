/*
 * Builds a GetUserProfileUseCase by resolving an ApiService and passing it to
 * DomainModule.INSTANCE.provideGetUserProfileUseCase. Only the provider is stored, and the use
 * case is produced again whenever get() is invoked.
 */
package app.di8;

import app.api.ApiService;
import app.profile.GetUserProfileUseCase;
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
public final class GetUserProfileUseCaseFactory implements Factory<GetUserProfileUseCase> {
  private final Provider<ApiService> dependencyProvider;

  public GetUserProfileUseCaseFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public GetUserProfileUseCase get() {
    // The provider is read at call time, not at construction, so the factory can be built before
    // any ApiService is available.
    return proxyProvideGetUserProfileUseCase(dependencyProvider.get());
  }

  public static GetUserProfileUseCaseFactory create(Provider<ApiService> dependencyProvider) {
    return new GetUserProfileUseCaseFactory(dependencyProvider);
  }

  public static GetUserProfileUseCase proxyProvideGetUserProfileUseCase(
      ApiService dependency) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideGetUserProfileUseCase(dependency));
  }
}
