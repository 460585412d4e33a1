/*
 * Fills two fields of a GeneralLeaderboardFragment: a view-model factory and a
 * GroupLeaderboardResponseMapper. injectMembers draws one value from each stored provider, factory
 * first, and passes it to the matching static setter; each setter can also be called alone to set
 * just that field.
 */
package app.group.create;

import androidx.lifecycle.ViewModelProvider;

import app.mapper.GroupLeaderboardResponseMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LeaderboardMembersInjector implements MembersInjector<GeneralLeaderboardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<GroupLeaderboardResponseMapper> groupLeaderboardDataMapperProvider;

  /**
   * The two providers have different types, so swapping the arguments fails to compile rather than
   * mixing up the fields.
   */
  public LeaderboardMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GroupLeaderboardResponseMapper> groupLeaderboardDataMapperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.groupLeaderboardDataMapperProvider = groupLeaderboardDataMapperProvider;
  }

  @Override
  public void injectMembers(GeneralLeaderboardFragment instance) {
    // The factory is written before the mapper provider is asked; if that later get throws, only
    // the factory is set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGroupLeaderboardDataMapper(instance, groupLeaderboardDataMapperProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardFragment.viewModelFactory")
  public static void injectViewModelFactory(GeneralLeaderboardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write reachable from this package; calling it again replaces the factory.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardFragment.groupLeaderboardDataMapper")
  public static void injectGroupLeaderboardDataMapper(GeneralLeaderboardFragment instance,
      GroupLeaderboardResponseMapper groupLeaderboardDataMapper) {
    // A plain field write reachable from this package; calling it again replaces the mapper.
    instance.groupLeaderboardDataMapper = groupLeaderboardDataMapper;
  }
}
