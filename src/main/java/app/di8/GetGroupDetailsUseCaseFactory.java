/*
 * Supplies a GetGroupDetailsUseCase from DomainModule.INSTANCE.provideGetGroupDetailsUseCase,
 * given an ApiService drawn from the provider on each get(). create() wraps a provider in a new
 * factory. The static proxy does the module call and the null check and needs no factory at all.
 */
package app.di8;

import app.api.ApiService;
import app.leaderboard.usecase.GetGroupDetailsUseCase;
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
public final class GetGroupDetailsUseCaseFactory implements Factory<GetGroupDetailsUseCase> {
  private final Provider<ApiService> dependencyProvider;

  public GetGroupDetailsUseCaseFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public GetGroupDetailsUseCase get() {
    return proxyProvideGetGroupDetailsUseCase(dependencyProvider.get());
  }

  public static GetGroupDetailsUseCaseFactory create(
      Provider<ApiService> dependencyProvider) {
    return new GetGroupDetailsUseCaseFactory(dependencyProvider);
  }

  public static GetGroupDetailsUseCase proxyProvideGetGroupDetailsUseCase(
      ApiService dependency) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideGetGroupDetailsUseCase(dependency));
  }
}
