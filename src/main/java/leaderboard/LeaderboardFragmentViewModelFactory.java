/*
 * Builds LeaderboardFragmentViewModel objects from a RequestByIdUseCase and a
 * GetGroupLeaderboardMembersUseCase. Two providers are stored at construction. Each get reads
 * both, the request-by-id provider first, and hands the values to newInstance, which calls the
 * view model's constructor. Nothing is cached, so every get yields a new view model.
 */
package leaderboard;

import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase;
import app.leaderboard.usecase.RequestByIdUseCase;

import app.provider.Provider;

import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardFragmentViewModel;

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
public final class LeaderboardFragmentViewModelFactory implements Factory<LeaderboardFragmentViewModel> {
  private final Provider<RequestByIdUseCase> requestByIdUseCaseProvider;

  private final Provider<GetGroupLeaderboardMembersUseCase> groupMembersUseCaseProvider;

  public LeaderboardFragmentViewModelFactory(
      Provider<RequestByIdUseCase> requestByIdUseCaseProvider,
      Provider<GetGroupLeaderboardMembersUseCase> groupMembersUseCaseProvider) {
    this.requestByIdUseCaseProvider = requestByIdUseCaseProvider;
    this.groupMembersUseCaseProvider = groupMembersUseCaseProvider;
  }

  @Override
  public LeaderboardFragmentViewModel get() {
    return newInstance(requestByIdUseCaseProvider.get(), groupMembersUseCaseProvider.get());
  }

  // This does the same as the constructor, so callers can wire the factory through a static
  // method.
  public static LeaderboardFragmentViewModelFactory create(
      Provider<RequestByIdUseCase> requestByIdUseCaseProvider,
      Provider<GetGroupLeaderboardMembersUseCase> groupMembersUseCaseProvider) {
    return new LeaderboardFragmentViewModelFactory(requestByIdUseCaseProvider, groupMembersUseCaseProvider);
  }

  // Builds the view model straight from ready instances when no providers are involved. Arguments
  // pass through unchanged.
  public static LeaderboardFragmentViewModel newInstance(
      RequestByIdUseCase requestByIdUseCase, GetGroupLeaderboardMembersUseCase groupMembersUseCase) {
    return new LeaderboardFragmentViewModel(requestByIdUseCase, groupMembersUseCase);
  }
}
