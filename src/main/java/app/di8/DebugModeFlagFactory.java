/*
 * Supplies the qualified debug-mode flag from AppComponentModule.AppProvidersImpl through one
 * shared, stateless factory instance.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.scope.DebugModeFlag")
@DaggerGenerated
public final class DebugModeFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from provide() is autoboxed to Boolean here, which yields the cached
    // Boolean.TRUE or Boolean.FALSE.
    return provide();
  }

  public static DebugModeFlagFactory create() {
    return DebugFlagHolder.getInstance();
  }

  /**
   * No null check is needed because a primitive boolean cannot be null.
   */
  public static boolean provide() {
    return AppComponentModule.AppProvidersImpl.provideDebugModeFlag();
  }

  private static final class DebugFlagHolder {
    private static final DebugModeFlagFactory INSTANCE = new DebugModeFlagFactory();

    static DebugModeFlagFactory getInstance() {
      return INSTANCE;
    }
  }
}
