/*
 * Creates a CreateGroupLeaderboardUseCase by obtaining an ApiService from its provider and giving
 * it to DomainModule.INSTANCE.provideCreateGroupLeaderboardUseCase. get() resolves the ApiService
 * afresh on each call. create() builds a new factory around the given provider rather than sharing
 * one.
 */
package app.di8;

import app.api.ApiService;
import app.leaderboard.usecase.CreateGroupLeaderboardUseCase;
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
public final class CreateGroupLeaderboardUseCaseFactory implements Factory<CreateGroupLeaderboardUseCase> {
  private final Provider<ApiService> dependencyProvider;

  public CreateGroupLeaderboardUseCaseFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CreateGroupLeaderboardUseCase get() {
    return proxyProvideCreateGroupLeaderboardUseCase(dependencyProvider.get());
  }

  public static CreateGroupLeaderboardUseCaseFactory create(
      Provider<ApiService> dependencyProvider) {
    return new CreateGroupLeaderboardUseCaseFactory(dependencyProvider);
  }

  public static CreateGroupLeaderboardUseCase proxyProvideCreateGroupLeaderboardUseCase(
      ApiService dependency) {
    // If the module hands back null, a NullPointerException is thrown here, so no null use case
    // reaches its consumer.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideCreateGroupLeaderboardUseCase(dependency));
  }
}
