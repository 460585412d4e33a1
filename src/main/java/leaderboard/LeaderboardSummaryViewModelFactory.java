/*
 * Builds LeaderboardViewModel objects from a LeaderboardMapper, a GetUserProfileUseCase, a
 * GetLeaderboardsUseCase, a GetGroupLeaderboardMembersUseCase and an InsuranceConnectStatusLoader.
 * The constructor, or create, stores one provider for each. get reads all five in that order and
 * passes the values to newInstance, which calls the view model's constructor with the same order.
 * Nothing is cached between calls, so every get makes a new view model from whatever the providers
 * return at that moment.
 */
package leaderboard;

import app.insurance2.InsuranceConnectStatusLoader;
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase;
import app.leaderboard.usecase.GetLeaderboardsUseCase;
import app.mapper.LeaderboardMapper;
import app.profile.GetUserProfileUseCase;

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
public final class LeaderboardSummaryViewModelFactory implements Factory<LeaderboardViewModel> {
  // In places the field names differ from the type names: leaderboardDataMapperProvider holds a
  // LeaderboardMapper provider, and userLeaderboardsUseCaseProvider holds a GetLeaderboardsUseCase
  // provider. The generic type, not the name, decides what is injected.
  private final Provider<LeaderboardMapper> leaderboardDataMapperProvider;

  private final Provider<GetUserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<GetLeaderboardsUseCase> userLeaderboardsUseCaseProvider;

  private final Provider<GetGroupLeaderboardMembersUseCase> groupMembersUseCaseProvider;

  private final Provider<InsuranceConnectStatusLoader> insuranceConnectStatusLoaderProvider;

  public LeaderboardSummaryViewModelFactory(
      Provider<LeaderboardMapper> leaderboardDataMapperProvider,
      Provider<GetUserProfileUseCase> userProfileUseCaseProvider,
      Provider<GetLeaderboardsUseCase> userLeaderboardsUseCaseProvider,
      Provider<GetGroupLeaderboardMembersUseCase> groupMembersUseCaseProvider,
      Provider<InsuranceConnectStatusLoader> insuranceConnectStatusLoaderProvider) {
    this.leaderboardDataMapperProvider = leaderboardDataMapperProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.userLeaderboardsUseCaseProvider = userLeaderboardsUseCaseProvider;
    this.groupMembersUseCaseProvider = groupMembersUseCaseProvider;
    this.insuranceConnectStatusLoaderProvider = insuranceConnectStatusLoaderProvider;
  }

  // All five provider reads happen before construction. If a later one fails, such as
  // insuranceConnectStatusLoaderProvider, the earlier providers have already been asked.
  @Override
  public LeaderboardViewModel get() {
    return newInstance(leaderboardDataMapperProvider.get(), userProfileUseCaseProvider.get(), userLeaderboardsUseCaseProvider.get(), groupMembersUseCaseProvider.get(), insuranceConnectStatusLoaderProvider.get());
  }

  public static LeaderboardSummaryViewModelFactory create(
      Provider<LeaderboardMapper> leaderboardDataMapperProvider,
      Provider<GetUserProfileUseCase> userProfileUseCaseProvider,
      Provider<GetLeaderboardsUseCase> userLeaderboardsUseCaseProvider,
      Provider<GetGroupLeaderboardMembersUseCase> groupMembersUseCaseProvider,
      Provider<InsuranceConnectStatusLoader> insuranceConnectStatusLoaderProvider) {
    return new LeaderboardSummaryViewModelFactory(leaderboardDataMapperProvider, userProfileUseCaseProvider, userLeaderboardsUseCaseProvider, groupMembersUseCaseProvider, insuranceConnectStatusLoaderProvider);
  }

  // Every argument type is distinct, so passing them out of order is rejected by the compiler
  // rather than producing a miswired view model.
  public static LeaderboardViewModel newInstance(LeaderboardMapper leaderboardDataMapper,
      GetUserProfileUseCase userProfileUseCase, GetLeaderboardsUseCase userLeaderboardsUseCase,
      GetGroupLeaderboardMembersUseCase groupMembersUseCase,
      InsuranceConnectStatusLoader insuranceConnectStatusLoader) {
    return new LeaderboardViewModel(leaderboardDataMapper, userProfileUseCase, userLeaderboardsUseCase, groupMembersUseCase, insuranceConnectStatusLoader);
  }
}
