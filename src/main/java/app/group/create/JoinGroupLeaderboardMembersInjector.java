/*
 * Fills two fields of a GroupLeaderboardFragment, the group mapper and the view-model factory.
 * injectMembers draws one value from each stored provider and passes it to the matching static
 * setter; the setters can also be called on their own to set a single field.
 */
package app.group.create;

import androidx.lifecycle.ViewModelProvider;

import app.mapper.GroupLeaderboardMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class JoinGroupLeaderboardMembersInjector implements MembersInjector<GroupLeaderboardFragment> {
  private final Provider<GroupLeaderboardMapper> groupMapperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public JoinGroupLeaderboardMembersInjector(Provider<GroupLeaderboardMapper> groupMapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.groupMapperProvider = groupMapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GroupLeaderboardFragment instance) {
    // The mapper is fetched and written before the factory provider is asked; if the second get
    // throws, the fragment keeps the mapper but not the factory.
    injectGroupMapper(instance, groupMapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.JoinGroupLeaderboardFragment.groupMapper")
  public static void injectGroupMapper(GroupLeaderboardFragment instance,
      GroupLeaderboardMapper groupMapper) {
    // A plain field write reachable from this package; calling it again replaces the mapper.
    instance.groupMapper = groupMapper;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.JoinGroupLeaderboardFragment.viewModelFactory")
  public static void injectViewModelFactory(GroupLeaderboardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write reachable from this package; calling it again replaces the factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
