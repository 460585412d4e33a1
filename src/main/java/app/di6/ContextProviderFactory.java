/*
 * Supplies a BatteryOptimizationPolicy by calling providePowerMonitor on PowerModule.INSTANCE with
 * an injected Context. For that reason no module object is passed in or stored. get resolves the
 * Context on each call, and a null result from the module raises NullPointerException.
 */
package app.di6;

import android.content.Context;

import app.power.BatteryOptimizationPolicy;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class ContextProviderFactory implements Factory<BatteryOptimizationPolicy> {
  private final Provider<Context> contextProvider;

  public ContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryOptimizationPolicy get() {
    return provideContextHelper(contextProvider.get());
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  public static BatteryOptimizationPolicy provideContextHelper(Context context) {
    // Because the module is reached through its static INSTANCE, this method needs only the
    // Context.
    return Preconditions.checkNotNullFromProvides(PowerModule.INSTANCE.providePowerMonitor(context));
  }
}
