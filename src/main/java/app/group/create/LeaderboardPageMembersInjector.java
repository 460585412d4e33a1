/*
 * Fills the view-model factory and focus tracker fields of a LeaderboardPageFragment.
 * injectMembers draws one value from each stored provider, factory first, and passes it to the
 * matching static setter; either setter can also be called alone.
 */
package app.group.create;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.view.focus.FocusTracker;

@QualifierMetadata
@DaggerGenerated
public final class LeaderboardPageMembersInjector implements MembersInjector<LeaderboardPageFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FocusTracker> focusClientProvider;

  public LeaderboardPageMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FocusTracker> focusClientProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.focusClientProvider = focusClientProvider;
  }

  @Override
  public void injectMembers(LeaderboardPageFragment instance) {
    // The factory is fetched and written before the focus tracker is requested; if the tracker's
    // get throws, the factory stays assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFocusClient(instance, focusClientProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardPageFragment.viewModelFactory")
  public static void injectViewModelFactory(LeaderboardPageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write reachable from this package; a later call replaces the factory.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardPageFragment.focusClient")
  public static void injectFocusClient(LeaderboardPageFragment instance, FocusTracker focusClient) {
    // A plain field write reachable from this package; a later call replaces the tracker.
    instance.focusClient = focusClient;
  }
}
