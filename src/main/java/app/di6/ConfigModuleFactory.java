package app.di6;

import app.navigation.NavigationEventBus;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton-scoped factory for the navigator (NavigationEventBus), which has no dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigModuleFactory implements Factory<NavigationEventBus> {
  private final ConfigModule module;

  public ConfigModuleFactory(ConfigModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new NavigationEventBus, so single-instance behavior depends on the component.
   */
  @Override
  public NavigationEventBus get() {
    return provideConfig(module);
  }

  public static ConfigModuleFactory create(ConfigModule module) {
    return new ConfigModuleFactory(module);
  }

  /**
   * Throws if the module returns null.
   */
  public static NavigationEventBus provideConfig(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfig());
  }
}
