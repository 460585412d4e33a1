/*
 * Supplies a LocationProviderMonitor for Dagger by passing the application Context to
 * ConfigModule2.INSTANCE.provideConfig. get() resolves the context provider and calls the static
 * proxyProvideCache, which also checks the result.
 */
package app.di6;

import android.content.Context;

import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import location.LocationProviderMonitor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class CacheProviderFactory implements Factory<LocationProviderMonitor> {
  private final Provider<Context> contextProvider;

  public CacheProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProviderMonitor get() {
    return proxyProvideCache(contextProvider.get());
  }

  public static CacheProviderFactory create(Provider<Context> contextProvider) {
    return new CacheProviderFactory(contextProvider);
  }

  public static LocationProviderMonitor proxyProvideCache(Context context) {
    // checkNotNullFromProvides throws if provideConfig returns null, so a null value fails here
    // rather than where the monitor is later used.
    return Preconditions.checkNotNullFromProvides(ConfigModule2.INSTANCE.provideConfig(context));
  }
}
