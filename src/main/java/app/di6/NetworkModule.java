package app.di6;

import android.content.Context;
import android.net.ConnectivityManager;

import app.netmonitor.ConnectivityMonitorImpl;
import connectivity.ConnectivityMonitor;
import dagger.Module;
import dagger.Provides;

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
     * Wraps the injected manager in a new monitor on each call.
     */
    @Provides
    ConnectivityMonitor provideNetworkMonitor(ConnectivityManager manager) {
        return new ConnectivityMonitorImpl(manager);
    }
}
