/*
 * Supplies the ConnectivityMonitor. get obtains a ConnectivityManager from its provider and passes
 * it to NetworkModule.provideNetworkMonitor, which wraps it in an
 * app.connectivity.ConnectivityMonitor, and checkNotNullFromProvides rejects a null result. The
 * returned object is typed as connectivity.ConnectivityMonitor, so the wrapping class must be
 * assignable to that type.
 */
package app.di6;

import android.net.ConnectivityManager;

import connectivity.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkMonitorFactory implements Factory<ConnectivityMonitor> {
  private final NetworkModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkMonitorFactory(NetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // Each call wraps the manager in a new monitor, so a single instance relies on the component
    // caching this factory's result.
    return provideNetworkMonitor(module, connectivityManagerProvider.get());
  }

  public static NetworkMonitorFactory create(NetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkMonitorFactory(module, connectivityManagerProvider);
  }

  public static ConnectivityMonitor provideNetworkMonitor(NetworkModule instance,
      ConnectivityManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitor(manager));
  }
}
