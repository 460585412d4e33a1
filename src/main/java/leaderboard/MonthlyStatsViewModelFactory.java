/*
 * Builds GroupMembersViewModel objects from a GetGroupInviteUseCase and a
 * GetGroupLeaderboardMembersUseCase. Two providers are kept from construction or create. Each get
 * reads both, the invite use case first, and passes them to newInstance, which calls the view
 * model's constructor, so each call gives a new view model.
 */
package leaderboard;

import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase;

import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.leaderboard.usecase.GetGroupInviteUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MonthlyStatsViewModelFactory implements Factory<GroupMembersViewModel> {
  // statsProvider holds the GetGroupInviteUseCase provider and dataProvider the members use case.
  // The generic types, not the names, say what each one supplies.
  private final Provider<GetGroupInviteUseCase> statsProvider;

  private final Provider<GetGroupLeaderboardMembersUseCase> dataProvider;

  public MonthlyStatsViewModelFactory(Provider<GetGroupInviteUseCase> statsProvider,
      Provider<GetGroupLeaderboardMembersUseCase> dataProvider) {
    this.statsProvider = statsProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public GroupMembersViewModel get() {
    return newInstance(statsProvider.get(), dataProvider.get());
  }

  public static MonthlyStatsViewModelFactory create(Provider<GetGroupInviteUseCase> statsProvider,
      Provider<GetGroupLeaderboardMembersUseCase> dataProvider) {
    return new MonthlyStatsViewModelFactory(statsProvider, dataProvider);
  }

  public static GroupMembersViewModel newInstance(GetGroupInviteUseCase statsProvider,
      GetGroupLeaderboardMembersUseCase dataProvider) {
    return new GroupMembersViewModel(statsProvider, dataProvider);
  }
}
