package app.group.create;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Only the view model factory is injected; no qualifiers apply.
 */
@QualifierMetadata
@DaggerGenerated
public final class CreateGroupLeaderboardMembersInjector implements MembersInjector<CreateGroupLeaderboardFragment> {
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.CreateGroupLeaderboardFragment.viewModelFactory")
  public static void injectViewModelFactory(CreateGroupLeaderboardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
