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
public final class EditGroupLeaderboardMembersInjector implements MembersInjector<EditGroupLeaderboardFragment> {
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.EditGroupLeaderboardFragment.viewModelFactory")
  public static void injectViewModelFactory(EditGroupLeaderboardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
