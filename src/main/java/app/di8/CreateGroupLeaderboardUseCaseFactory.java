package app.di8;

import app.backend.BackendApiService;
import app.leaderboard.usecase.CreateGroupLeaderboardUseCase;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the group leaderboard creation use case; the singleton scope is only recorded here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateGroupLeaderboardUseCaseFactory implements Factory<CreateGroupLeaderboardUseCase> {
  private final Provider<BackendApiService> dependencyProvider;

  public CreateGroupLeaderboardUseCaseFactory(Provider<BackendApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CreateGroupLeaderboardUseCase get() {
    // Obtains the backend service at call time, so the provider's scoping decides whether it is
    // shared.
    return proxyProvideCreateGroupLeaderboardUseCase(dependencyProvider.get());
  }

  public static CreateGroupLeaderboardUseCaseFactory create(
      Provider<BackendApiService> dependencyProvider) {
    return new CreateGroupLeaderboardUseCaseFactory(dependencyProvider);
  }

  public static CreateGroupLeaderboardUseCase proxyProvideCreateGroupLeaderboardUseCase(
      BackendApiService dependency) {
    // The module must return a non-null use case or this call throws.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideCreateGroupLeaderboardUseCase(dependency));
  }
}
