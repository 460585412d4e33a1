package app.di6;

import app.navigation.Navigator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton-scoped factory for Navigator, which has no dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigModuleFactory implements Factory<Navigator> {
  private final ConfigModule module;

  public ConfigModuleFactory(ConfigModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new Navigator, so single-instance behavior depends on the component.
   */
  @Override
  public Navigator get() {
    return provideConfig(module);
  }

  public static ConfigModuleFactory create(ConfigModule module) {
    return new ConfigModuleFactory(module);
  }

  /**
   * Throws if the module returns null.
   */
  public static Navigator provideConfig(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfig());
  }
}
