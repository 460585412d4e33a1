/*
 * Builds LeaderboardCurrentFragmentViewModel objects from a LeaderboardRepository, a
 * UserRepository, a UiStateModel and an ImmediateFetchManager. Four providers are stored once,
 * through the constructor or create. Each get reads every provider and forwards the values to
 * newInstance, which passes them to the view model's constructor in the same order. Nothing is
 * cached, so each get yields a new view model.
 */
package leaderboard;

import app.provider.Provider;

import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardCurrentFragmentViewModel;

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
public final class LeaderboardCurrentFragmentViewModelFactory implements Factory<LeaderboardCurrentFragmentViewModel> {
  // Each provider field is final and set only in the constructor. Nothing here checks for null, so
  // a null provider throws NullPointerException at the first get.
  private final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UiStateModel> uiStateModelProvider;

  private final Provider<ImmediateFetchManager> immediateFetchManagerProvider;

  public LeaderboardCurrentFragmentViewModelFactory(
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UiStateModel> uiStateModelProvider,
      Provider<ImmediateFetchManager> immediateFetchManagerProvider) {
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.uiStateModelProvider = uiStateModelProvider;
    this.immediateFetchManagerProvider = immediateFetchManagerProvider;
  }

  // Providers are read left to right in argument order. If one throws, the ones after it are not
  // asked and no view model is built.
  @Override
  public LeaderboardCurrentFragmentViewModel get() {
    return newInstance(leaderboardRepositoryProvider.get(), userRepositoryProvider.get(), uiStateModelProvider.get(), immediateFetchManagerProvider.get());
  }

  public static LeaderboardCurrentFragmentViewModelFactory create(
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UiStateModel> uiStateModelProvider,
      Provider<ImmediateFetchManager> immediateFetchManagerProvider) {
    return new LeaderboardCurrentFragmentViewModelFactory(leaderboardRepositoryProvider, userRepositoryProvider, uiStateModelProvider, immediateFetchManagerProvider);
  }

  // The argument order matches the view model's constructor. All four types differ, so an order
  // that mismatches them fails to compile.
  public static LeaderboardCurrentFragmentViewModel newInstance(
      LeaderboardRepository leaderboardRepository, UserRepository userRepository,
      UiStateModel uiStateModel, ImmediateFetchManager immediateFetchManager) {
    return new LeaderboardCurrentFragmentViewModel(leaderboardRepository, userRepository, uiStateModel, immediateFetchManager);
  }
}
