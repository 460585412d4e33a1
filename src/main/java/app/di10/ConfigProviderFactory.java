/*
 * Dagger factory for FocusTracker2 that takes no dependencies. Every get() asks the shared
 * ManagerModule.INSTANCE's provideManager for the value, and a null result throws instead of being
 * injected.
 */
package app.di10;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.view.focus.FocusTracker2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigProviderFactory implements Factory<FocusTracker2> {
  @Override
  public FocusTracker2 get() {
    return provideConfig();
  }

  public static ConfigProviderFactory create() {
    return new ConfigProviderFactory();
  }

  public static FocusTracker2 provideConfig() {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideManager());
  }
}
