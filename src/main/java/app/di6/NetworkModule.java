package app.di6;

import android.content.Context;
import android.net.ConnectivityManager;

import connectivity.ConnectivityMonitor;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module for connectivity services.
 */
@Module
public class NetworkModule {

    /**
     * The cast assumes the system returns a ConnectivityManager for this service name; a null from
     * getSystemService passes through here.
     */
    @Provides
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Wraps the injected manager in a monitor; the app keeps one, since each registers a network
     * callback.
     */
    @Provides
    @Singleton
    ConnectivityMonitor provideNetworkMonitor(ConnectivityManager manager) {
        return new app.connectivity.ConnectivityMonitor(manager);
    }
}
