/*
 * Builds GroupManageViewModel objects from six dependencies: GetGroupInviteUseCase,
 * GetGroupLeaderboardMembersUseCase, UpdateGroupUseCase, DeleteGroupUseCase, RequestByPairUseCase
 * and SessionTokenProvider. The constructor, or create, stores one provider for each. Every get
 * reads all six in that order and hands the values to newInstance, which calls the view model's
 * constructor by position. No view model is kept, so each get returns a new one.
 */
package leaderboard;

import app.deeplink.SessionTokenProvider;
import app.leaderboard.usecase.DeleteGroupUseCase;
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase;
import app.leaderboard.usecase.RequestByPairUseCase;
import app.leaderboard.usecase.UpdateGroupUseCase;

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
public final class MonthSelectorViewModelFactory implements Factory<GroupManageViewModel> {
  // Field names do not follow the types they hold. statsProvider holds the GetGroupInviteUseCase
  // provider, dateProvider the members use case, clientProvider the update use case,
  // sectionProvider the delete use case, helperProvider the request-by-pair use case and
  // analyticsProvider the SessionTokenProvider. Read the generic type when tracing the wiring.
  private final Provider<GetGroupInviteUseCase> statsProvider;

  private final Provider<GetGroupLeaderboardMembersUseCase> dateProvider;

  private final Provider<UpdateGroupUseCase> clientProvider;

  private final Provider<DeleteGroupUseCase> sectionProvider;

  private final Provider<RequestByPairUseCase> helperProvider;

  private final Provider<SessionTokenProvider> analyticsProvider;

  public MonthSelectorViewModelFactory(Provider<GetGroupInviteUseCase> statsProvider,
      Provider<GetGroupLeaderboardMembersUseCase> dateProvider,
      Provider<UpdateGroupUseCase> clientProvider, Provider<DeleteGroupUseCase> sectionProvider,
      Provider<RequestByPairUseCase> helperProvider,
      Provider<SessionTokenProvider> analyticsProvider) {
    this.statsProvider = statsProvider;
    this.dateProvider = dateProvider;
    this.clientProvider = clientProvider;
    this.sectionProvider = sectionProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Each provider is asked exactly once per call, in field order.
  @Override
  public GroupManageViewModel get() {
    return newInstance(statsProvider.get(), dateProvider.get(), clientProvider.get(), sectionProvider.get(), helperProvider.get(), analyticsProvider.get());
  }

  public static MonthSelectorViewModelFactory create(Provider<GetGroupInviteUseCase> statsProvider,
      Provider<GetGroupLeaderboardMembersUseCase> dateProvider,
      Provider<UpdateGroupUseCase> clientProvider, Provider<DeleteGroupUseCase> sectionProvider,
      Provider<RequestByPairUseCase> helperProvider,
      Provider<SessionTokenProvider> analyticsProvider) {
    return new MonthSelectorViewModelFactory(statsProvider, dateProvider, clientProvider, sectionProvider, helperProvider, analyticsProvider);
  }

  // The parameters reuse the provider field names, but they receive resolved values, not
  // providers.
  public static GroupManageViewModel newInstance(GetGroupInviteUseCase statsProvider,
      GetGroupLeaderboardMembersUseCase dateProvider, UpdateGroupUseCase clientProvider,
      DeleteGroupUseCase sectionProvider, RequestByPairUseCase helperProvider,
      SessionTokenProvider analyticsProvider) {
    return new GroupManageViewModel(statsProvider, dateProvider, clientProvider, sectionProvider, helperProvider, analyticsProvider);
  }
}
