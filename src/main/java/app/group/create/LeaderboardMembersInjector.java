package app.group.create;

import androidx.lifecycle.ViewModelProvider;

import app.mapper.GroupLeaderboardResponseMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Unqualified bindings for both fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class LeaderboardMembersInjector implements MembersInjector<LeaderboardFragment> {
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardFragment.viewModelFactory")
  public static void injectViewModelFactory(LeaderboardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Takes the response mapper type, unlike the landing fragment, so the two fragments need
   * different bindings.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardFragment.groupLeaderboardDataMapper")
  public static void injectGroupLeaderboardDataMapper(LeaderboardFragment instance,
      GroupLeaderboardResponseMapper groupLeaderboardDataMapper) {
    instance.groupLeaderboardDataMapper = groupLeaderboardDataMapper;
  }
}
