package leaderboard;

import app.deeplink.SessionTokenProvider;
import app.leaderboard.usecase.DeleteGroupUseCase;
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase;
import app.leaderboard.usecase.RequestByPairUseCase;
import app.leaderboard.usecase.UpdateGroupUseCase;

import app.provider.a;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import invite.GetGroupInviteUseCase;

/**
 * The class name differs from the type it builds, GroupManageViewModel, so search by the produced
 * type and not by this name.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MonthSelectorViewModelFactory implements Factory<GroupManageViewModel> {
  // Field names such as statsProvider do not describe their contents, so rely on the declared type
  // of each provider and not on its name.
  private final a<GetGroupInviteUseCase> statsProvider;

  private final a<GetGroupLeaderboardMembersUseCase> dateProvider;

  private final a<UpdateGroupUseCase> clientProvider;

  private final a<DeleteGroupUseCase> sectionProvider;

  private final a<RequestByPairUseCase> helperProvider;

  private final a<SessionTokenProvider> analyticsProvider;

  public MonthSelectorViewModelFactory(a<GetGroupInviteUseCase> statsProvider,
      a<GetGroupLeaderboardMembersUseCase> dateProvider,
      a<UpdateGroupUseCase> clientProvider, a<DeleteGroupUseCase> sectionProvider,
      a<RequestByPairUseCase> helperProvider,
      a<SessionTokenProvider> analyticsProvider) {
    this.statsProvider = statsProvider;
    this.dateProvider = dateProvider;
    this.clientProvider = clientProvider;
    this.sectionProvider = sectionProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GroupManageViewModel get() {
    // All six providers are queried in constructor order each time, so a failure in any of them
    // stops construction before the view model exists.
    return newInstance(statsProvider.get(), dateProvider.get(), clientProvider.get(), sectionProvider.get(), helperProvider.get(), analyticsProvider.get());
  }

  public static MonthSelectorViewModelFactory create(a<GetGroupInviteUseCase> statsProvider,
      a<GetGroupLeaderboardMembersUseCase> dateProvider,
      a<UpdateGroupUseCase> clientProvider, a<DeleteGroupUseCase> sectionProvider,
      a<RequestByPairUseCase> helperProvider,
      a<SessionTokenProvider> analyticsProvider) {
    return new MonthSelectorViewModelFactory(statsProvider, dateProvider, clientProvider, sectionProvider, helperProvider, analyticsProvider);
  }

  // The parameter names repeat the provider field names although these values are instances, not
  // providers.
  public static GroupManageViewModel newInstance(GetGroupInviteUseCase statsProvider,
      GetGroupLeaderboardMembersUseCase dateProvider, UpdateGroupUseCase clientProvider,
      DeleteGroupUseCase sectionProvider, RequestByPairUseCase helperProvider,
      SessionTokenProvider analyticsProvider) {
    // The positional order must track the GroupManageViewModel constructor, and reordering only
    // one side can swap arguments of the same type silently.
    return new GroupManageViewModel(statsProvider, dateProvider, clientProvider, sectionProvider, helperProvider, analyticsProvider);
  }
}
