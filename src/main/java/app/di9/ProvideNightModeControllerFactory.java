/*
 * Dagger factory for NightModeController. Each get() passes the stored AppModule to
 * provideInstance, which calls provideNightModeController with no other inputs. Despite the
 * singleton scope metadata, this class caches nothing, so every call here reaches the module and
 * any single-instance guarantee must come from the component.
 */
package app.di9;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.glide.NightModeController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvideNightModeControllerFactory implements Factory<NightModeController> {
  private final AppModule module;

  public ProvideNightModeControllerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NightModeController get() {
    return provideInstance(module);
  }

  public static ProvideNightModeControllerFactory create(AppModule module) {
    return new ProvideNightModeControllerFactory(module);
  }

  /**
   * A null return from the module throws here, so callers never receive a null controller.
   */
  public static NightModeController provideInstance(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNightModeController());
  }
}
