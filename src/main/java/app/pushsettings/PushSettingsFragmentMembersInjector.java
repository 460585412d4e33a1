/*
 * Injects a ViewModelProvider.Factory into PushNotificationsFragment. injectMembers takes a
 * factory from the provider on every call and assigns it directly to the fragment's
 * viewModelFactory field, so that field must stay non-private and visible from this package.
 */
package app.pushsettings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PushSettingsFragmentMembersInjector implements MembersInjector<PushNotificationsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PushSettingsFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PushNotificationsFragment instance) {
    // The provider is queried on each injection, so whether fragments share a factory depends on
    // how it is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationsSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(PushNotificationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
