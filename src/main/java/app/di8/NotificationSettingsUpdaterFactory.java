/*
 * Produces a NotificationSettingsUpdater from
 * DomainModule.INSTANCE.provideNotificationSettingsUpdater, given the ApiService resolved at get()
 * time. It has no scope in its ScopeMetadata and no field that holds a result, so this factory
 * leaves any reuse of the updater to whoever holds it.
 */
package app.di8;

import app.api.ApiService;
import app.provider.Provider;
import data.settings.NotificationSettingsUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingsUpdaterFactory implements Factory<NotificationSettingsUpdater> {
  private final Provider<ApiService> dependencyProvider;

  public NotificationSettingsUpdaterFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public NotificationSettingsUpdater get() {
    // Any exception from the provider or the module passes out of get() unchanged, since nothing
    // here catches it.
    return proxyProvideNotificationSettingsUpdater(dependencyProvider.get());
  }

  public static NotificationSettingsUpdaterFactory create(
      Provider<ApiService> dependencyProvider) {
    return new NotificationSettingsUpdaterFactory(dependencyProvider);
  }

  public static NotificationSettingsUpdater proxyProvideNotificationSettingsUpdater(
      ApiService dependency) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideNotificationSettingsUpdater(dependency));
  }
}
