/*
 * Supplies the platform ConnectivityManager through NetworkModule. get reads a Context from
 * contextProvider, and provideConnectivityManager asks the module, which looks up the
 * CONNECTIVITY_SERVICE system service and casts it. If that lookup yields null,
 * checkNotNullFromProvides throws NullPointerException instead of handing null to dependents.
 */
package app.di6;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final NetworkModule module;

  /**
   * Context with ForApplication qualifier metadata, read anew on every get.
   */
  private final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static ConnectivityManagerFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(NetworkModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}
