/*
 * Supplies a GetGroupLeaderboardMembersUseCase by pulling an ApiService from the stored provider
 * and passing it to DomainModule.INSTANCE.provideGetGroupLeaderboardMembersUseCase. The result is
 * checked for null before it is returned.
 */
package app.di8;

import app.api.ApiService;
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded here but not enforced. The factory holds only the provider, so each
 * get() produces whatever the module returns for a freshly obtained ApiService.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetGroupLeaderboardMembersUseCaseFactory implements Factory<GetGroupLeaderboardMembersUseCase> {
  private final Provider<ApiService> dataSourceProvider;

  public GetGroupLeaderboardMembersUseCaseFactory(Provider<ApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetGroupLeaderboardMembersUseCase get() {
    return provideGetGroupLeaderboardMembersUseCase(dataSourceProvider.get());
  }

  public static GetGroupLeaderboardMembersUseCaseFactory create(Provider<ApiService> dataSourceProvider) {
    return new GetGroupLeaderboardMembersUseCaseFactory(dataSourceProvider);
  }

  /**
   * Shared by get() and direct callers. Construction logic lives in the module, and this method
   * adds only the null check.
   */
  public static GetGroupLeaderboardMembersUseCase provideGetGroupLeaderboardMembersUseCase(ApiService dataSource) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGetGroupLeaderboardMembersUseCase(dataSource));
  }
}
