/*
 * Fills the viewModelFactory field of a CreateGroupFragment. injectMembers takes one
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
public final class CreateGroupLeaderboardMembersInjector implements MembersInjector<CreateGroupFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreateGroupLeaderboardMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CreateGroupFragment instance) {
    // The provider is asked once per call, so two fragments injected in turn each receive whatever
    // the provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.CreateGroupLeaderboardFragment.viewModelFactory")
  public static void injectViewModelFactory(CreateGroupFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write: the field must be reachable from this package, and a later call
    // replaces the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
