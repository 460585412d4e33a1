/*
 * Supplies PreferencesStore. get reads a Context from contextProvider and calls the static
 * providePreferences, which asks PreferencesModule for a SharedPreferencesStore and throws
 * NullPointerException on a null result. No store is kept here, so each get creates a new store
 * object; sharing one is left to the component that caches this factory's output.
 */
package app.di6;

import android.content.Context;

import settings.PreferencesStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class PreferencesModuleFactory implements Factory<PreferencesStore> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModuleFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    return providePreferences(module, contextProvider.get());
  }

  public static PreferencesModuleFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModuleFactory(module, contextProvider);
  }

  public static PreferencesStore providePreferences(PreferencesModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(app));
  }
}
