/*
 * Supplies a NotificationManagerCompat for Dagger by passing the application Context to
 * NotificationModule.INSTANCE.provideNotificationManager. get() resolves the context provider and
 * delegates to the static proxyProvideNotificationManager, which adds a non-null check.
 */
package app.di6;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return proxyProvideNotificationManager(contextProvider.get());
  }

  public static NotificationManagerFactory create(Provider<Context> contextProvider) {
    return new NotificationManagerFactory(contextProvider);
  }

  public static NotificationManagerCompat proxyProvideNotificationManager(Context context) {
    // checkNotNullFromProvides throws when the module returns null, so the failure shows up at
    // provision rather than later, where the manager is used.
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideNotificationManager(context));
  }
}
