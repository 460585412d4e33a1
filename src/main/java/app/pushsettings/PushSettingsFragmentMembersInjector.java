package app.pushsettings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PushSettingsFragmentMembersInjector implements MembersInjector<PushNotificationsFragment> {
  @Override
  public void injectMembers(PushNotificationsFragment instance) {
    // no provider is held here; the field is set through injectViewModelFactory
    throw new UnsupportedOperationException();
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationsSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(PushNotificationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
