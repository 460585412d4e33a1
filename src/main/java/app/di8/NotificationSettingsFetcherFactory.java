/*
 * Produces a NotificationSettingsFetcher by passing the ApiService from its provider to
 * DomainModule.INSTANCE.provideNotificationSettingsFetcher. The binding has no scope in its
 * ScopeMetadata. Each get() calls the module again, so successive calls need not return the same
 * fetcher.
 */
package app.di8;

import app.api.ApiService;
import app.provider.Provider;
import data.settings.NotificationSettingsFetcher;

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
public final class NotificationSettingsFetcherFactory implements Factory<NotificationSettingsFetcher> {
  private final Provider<ApiService> dependencyProvider;

  public NotificationSettingsFetcherFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public NotificationSettingsFetcher get() {
    return proxyProvideNotificationSettingsFetcher(dependencyProvider.get());
  }

  public static NotificationSettingsFetcherFactory create(
      Provider<ApiService> dependencyProvider) {
    return new NotificationSettingsFetcherFactory(dependencyProvider);
  }

  public static NotificationSettingsFetcher proxyProvideNotificationSettingsFetcher(
      ApiService dependency) {
    // Stops a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideNotificationSettingsFetcher(dependency));
  }
}
