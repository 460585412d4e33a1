/*
 * Builds LeaderboardResultsFragmentViewModel objects from five dependencies: a TimeFormatter, a
 * LeaderboardRepository, a UserRepository, a UiStateModel and an ImmediateFetchManager. Their
 * providers are stored once, by the constructor or by create. Each get reads all five and passes
 * the results to newInstance, which forwards them to the view model's constructor. The set is the
 * same as LeaderboardCurrentFragmentViewModelFactory's, with a TimeFormatter added in front.
 */
package leaderboard;

import app.time.TimeFormatter;

import app.provider.Provider;

import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardResultsFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fetch.ImmediateFetchManager;

import leaderboard3.LeaderboardRepository;

import uistate.UiStateModel;

import user.UserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeaderboardResultsFragmentViewModelFactory implements Factory<LeaderboardResultsFragmentViewModel> {
  // Fields follow the same order as the constructor and newInstance parameters. Keep all three in
  // step, because get relies on that order.
  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UiStateModel> uiStateModelProvider;

  private final Provider<ImmediateFetchManager> immediateFetchManagerProvider;

  public LeaderboardResultsFragmentViewModelFactory(
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UiStateModel> uiStateModelProvider,
      Provider<ImmediateFetchManager> immediateFetchManagerProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.uiStateModelProvider = uiStateModelProvider;
    this.immediateFetchManagerProvider = immediateFetchManagerProvider;
  }

  // Reads timeFormatter first and immediateFetchManager last. An exception from any provider stops
  // the call before the view model is constructed, and the providers after it are not asked.
  @Override
  public LeaderboardResultsFragmentViewModel get() {
    return newInstance(timeFormatterProvider.get(), leaderboardRepositoryProvider.get(), userRepositoryProvider.get(), uiStateModelProvider.get(), immediateFetchManagerProvider.get());
  }

  public static LeaderboardResultsFragmentViewModelFactory create(
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UiStateModel> uiStateModelProvider,
      Provider<ImmediateFetchManager> immediateFetchManagerProvider) {
    return new LeaderboardResultsFragmentViewModelFactory(timeFormatterProvider, leaderboardRepositoryProvider, userRepositoryProvider, uiStateModelProvider, immediateFetchManagerProvider);
  }

  // Each parameter is passed through untouched. No defaults or checks are applied here.
  public static LeaderboardResultsFragmentViewModel newInstance(TimeFormatter timeFormatter,
      LeaderboardRepository leaderboardRepository, UserRepository userRepository,
      UiStateModel uiStateModel, ImmediateFetchManager immediateFetchManager) {
    return new LeaderboardResultsFragmentViewModel(timeFormatter, leaderboardRepository, userRepository, uiStateModel, immediateFetchManager);
  }
}
