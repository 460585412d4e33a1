package app.group.create;

import androidx.lifecycle.ViewModelProvider;

import app.mapper.GroupLeaderboardMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Empty qualifier metadata means neither injected field carries a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class JoinGroupLeaderboardMembersInjector implements MembersInjector<JoinGroupLeaderboardFragment> {
  /**
   * Signature string ties this setter to the field; renaming the field without updating it breaks
   * the link.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.JoinGroupLeaderboardFragment.groupMapper")
  public static void injectGroupMapper(JoinGroupLeaderboardFragment instance,
      GroupLeaderboardMapper groupMapper) {
    instance.groupMapper = groupMapper;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.JoinGroupLeaderboardFragment.viewModelFactory")
  public static void injectViewModelFactory(JoinGroupLeaderboardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
