/*
 * Builds GroupLeaderboardViewModel objects from a GetGroupDetailsUseCase, a
 * GetGroupLeaderboardMembersUseCase, an UpdateUseCase and a SessionTokenProvider. One provider for
 * each is stored at construction or through create. Each get reads the four in that order and
 * passes the values to newInstance, which forwards them to the view model's constructor. Each call
 * yields a new view model.
 */
package leaderboard;

import app.deeplink.SessionTokenProvider;
import app.leaderboard.usecase.GetGroupDetailsUseCase;
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase;
import app.leaderboard.usecase.UpdateUseCase;

import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MonthlyStatsDetailViewModelFactory implements Factory<GroupLeaderboardViewModel> {
  // The names do not match the types. fragmentProvider supplies GetGroupDetailsUseCase,
  // dataProvider the members use case, helperProvider UpdateUseCase and analyticsProvider
  // SessionTokenProvider.
  private final Provider<GetGroupDetailsUseCase> fragmentProvider;

  private final Provider<GetGroupLeaderboardMembersUseCase> dataProvider;

  private final Provider<UpdateUseCase> helperProvider;

  private final Provider<SessionTokenProvider> analyticsProvider;

  public MonthlyStatsDetailViewModelFactory(Provider<GetGroupDetailsUseCase> fragmentProvider,
      Provider<GetGroupLeaderboardMembersUseCase> dataProvider,
      Provider<UpdateUseCase> helperProvider, Provider<SessionTokenProvider> analyticsProvider) {
    this.fragmentProvider = fragmentProvider;
    this.dataProvider = dataProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GroupLeaderboardViewModel get() {
    return newInstance(fragmentProvider.get(), dataProvider.get(), helperProvider.get(), analyticsProvider.get());
  }

  public static MonthlyStatsDetailViewModelFactory create(
      Provider<GetGroupDetailsUseCase> fragmentProvider,
      Provider<GetGroupLeaderboardMembersUseCase> dataProvider,
      Provider<UpdateUseCase> helperProvider, Provider<SessionTokenProvider> analyticsProvider) {
    return new MonthlyStatsDetailViewModelFactory(fragmentProvider, dataProvider, helperProvider, analyticsProvider);
  }

  // The parameters carry resolved values under the provider field names. Their order matches the
  // view model's constructor.
  public static GroupLeaderboardViewModel newInstance(GetGroupDetailsUseCase fragmentProvider,
      GetGroupLeaderboardMembersUseCase dataProvider, UpdateUseCase helperProvider,
      SessionTokenProvider analyticsProvider) {
    return new GroupLeaderboardViewModel(fragmentProvider, dataProvider, helperProvider, analyticsProvider);
  }
}
