/*
 * Provides the NotificationsCenter by resolving a Context, the notifications-center backend
 * manager and a TimeFormatter from three providers. They are passed in that order to
 * ManagerModule.provideNotificationsCenterRepository. The Context requested is the one bound under
 * the qualifier named in the metadata. Each get() repeats the resolution and the module call, and
 * a null result raises NullPointerException.
 */
package app.di8;

import android.content.Context;

import app.notifications.NotificationsCenter;
import app.provider.Provider;
import app.time.TimeFormatter;

import com.cyrano.sense.datarepository.remote.manager.NotificationsCenterBackendManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class NotificationsRepositoryFactory implements Factory<NotificationsCenter> {
  /**
   * Resolved first in get(); supplies the qualified Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsCenterBackendManager> notificationsManagerProvider;

  /**
   * Supplies the TimeFormatter passed to the module as settings.
   */
  private final Provider<TimeFormatter> settingsProvider;

  public NotificationsRepositoryFactory(Provider<Context> contextProvider,
      Provider<NotificationsCenterBackendManager> notificationsManagerProvider,
      Provider<TimeFormatter> settingsProvider) {
    this.contextProvider = contextProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationsCenter get() {
    return provideNotificationsRepository(contextProvider.get(), notificationsManagerProvider.get(), settingsProvider.get());
  }

  public static NotificationsRepositoryFactory create(Provider<Context> contextProvider,
      Provider<NotificationsCenterBackendManager> notificationsManagerProvider,
      Provider<TimeFormatter> settingsProvider) {
    return new NotificationsRepositoryFactory(contextProvider, notificationsManagerProvider, settingsProvider);
  }

  /**
   * The name of this method differs from the module method it calls. Its parameters must stay in
   * step with the signature of ManagerModule.provideNotificationsCenterRepository, because the
   * arguments are passed by position.
   */
  public static NotificationsCenter provideNotificationsRepository(Context context,
      NotificationsCenterBackendManager notificationsManager, TimeFormatter settings) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideNotificationsCenterRepository(context, notificationsManager, settings));
  }
}
