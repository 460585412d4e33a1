/*
 * Fills the viewModelFactory field of an EditGroupFragment. injectMembers takes one
 * ViewModelProvider.Factory from the stored provider and passes it to the static setter, which
 * other code can also call directly with a value it already holds.
 */
package app.group.create;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditGroupLeaderboardMembersInjector implements MembersInjector<EditGroupFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditGroupLeaderboardMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(EditGroupFragment instance) {
    // The provider is asked once per call, so each injected fragment receives whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.EditGroupLeaderboardFragment.viewModelFactory")
  public static void injectViewModelFactory(EditGroupFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write: the field must be reachable from this package, and a later call
    // replaces the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
