/*
 * Builds PushNotificationSettingsFragmentViewModel instances for dependency injection. get() takes
 * a NotificationManagerCompat from the held provider and passes it to newInstance; create() wraps
 * a provider in a new factory, and newInstance builds a view model from a manager the caller
 * already has.
 */
package app.pushsettings;

import androidx.core.app.NotificationManagerCompat;

import javax.inject.Provider;

import com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationSettingsFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PushSettingsViewModelFactory implements Factory<PushNotificationSettingsFragmentViewModel> {
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  public PushSettingsViewModelFactory(
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public PushNotificationSettingsFragmentViewModel get() {
    // Each call constructs a new view model; no instance is cached here.
    return newInstance(notificationManagerProvider.get());
  }

  public static PushSettingsViewModelFactory create(
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new PushSettingsViewModelFactory(notificationManagerProvider);
  }

  public static PushNotificationSettingsFragmentViewModel newInstance(
      NotificationManagerCompat notificationManager) {
    // The manager goes straight to the constructor without a null check.
    return new PushNotificationSettingsFragmentViewModel(notificationManager);
  }
}
