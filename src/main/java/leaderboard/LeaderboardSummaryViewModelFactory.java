package leaderboard;

import app.insurance2.InsuranceConnectStatusLoader;
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase;
import app.leaderboard.usecase.GetLeaderboardsUseCase;
import app.mapper.LeaderboardMapper;
import app.profile.GetUserProfileUseCase;

import app.provider.a;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The class builds LeaderboardViewModel despite its Summary name, combining a mapper, profile,
 * leaderboard and group member use cases, and the insurance connection status loader.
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
public final class LeaderboardSummaryViewModelFactory implements Factory<LeaderboardViewModel> {
  private final a<LeaderboardMapper> leaderboardDataMapperProvider;

  private final a<GetUserProfileUseCase> userProfileUseCaseProvider;

  private final a<GetLeaderboardsUseCase> userLeaderboardsUseCaseProvider;

  private final a<GetGroupLeaderboardMembersUseCase> groupMembersUseCaseProvider;

  private final a<InsuranceConnectStatusLoader> insuranceConnectStatusLoaderProvider;

  public LeaderboardSummaryViewModelFactory(
      a<LeaderboardMapper> leaderboardDataMapperProvider,
      a<GetUserProfileUseCase> userProfileUseCaseProvider,
      a<GetLeaderboardsUseCase> userLeaderboardsUseCaseProvider,
      a<GetGroupLeaderboardMembersUseCase> groupMembersUseCaseProvider,
      a<InsuranceConnectStatusLoader> insuranceConnectStatusLoaderProvider) {
    this.leaderboardDataMapperProvider = leaderboardDataMapperProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.userLeaderboardsUseCaseProvider = userLeaderboardsUseCaseProvider;
    this.groupMembersUseCaseProvider = groupMembersUseCaseProvider;
    this.insuranceConnectStatusLoaderProvider = insuranceConnectStatusLoaderProvider;
  }

  @Override
  public LeaderboardViewModel get() {
    // All five providers are resolved in constructor order, and reordering the constructor
    // requires changing this call as well.
    return newInstance(leaderboardDataMapperProvider.get(), userProfileUseCaseProvider.get(), userLeaderboardsUseCaseProvider.get(), groupMembersUseCaseProvider.get(), insuranceConnectStatusLoaderProvider.get());
  }

  public static LeaderboardSummaryViewModelFactory create(
      a<LeaderboardMapper> leaderboardDataMapperProvider,
      a<GetUserProfileUseCase> userProfileUseCaseProvider,
      a<GetLeaderboardsUseCase> userLeaderboardsUseCaseProvider,
      a<GetGroupLeaderboardMembersUseCase> groupMembersUseCaseProvider,
      a<InsuranceConnectStatusLoader> insuranceConnectStatusLoaderProvider) {
    return new LeaderboardSummaryViewModelFactory(leaderboardDataMapperProvider, userProfileUseCaseProvider, userLeaderboardsUseCaseProvider, groupMembersUseCaseProvider, insuranceConnectStatusLoaderProvider);
  }

  // The parameters are concrete instances, which lets code construct the view model directly
  // without a provider graph.
  public static LeaderboardViewModel newInstance(LeaderboardMapper leaderboardDataMapper,
      GetUserProfileUseCase userProfileUseCase, GetLeaderboardsUseCase userLeaderboardsUseCase,
      GetGroupLeaderboardMembersUseCase groupMembersUseCase,
      InsuranceConnectStatusLoader insuranceConnectStatusLoader) {
    return new LeaderboardViewModel(leaderboardDataMapper, userProfileUseCase, userLeaderboardsUseCase, groupMembersUseCase, insuranceConnectStatusLoader);
  }
}
