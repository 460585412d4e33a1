/*
 * Supplies the qualified app version string from AppComponentModule.AppProvidersImpl; the
 * stateless factory is shared through a holder, and each get() reads the provider method again via
 * provide().
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.scope.AppVersion")
@DaggerGenerated
public final class AppVersionFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppVersionFactory create() {
    return AppVersionHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppComponentModule.AppProvidersImpl.provideAppVersion());
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create() call, so concurrent
   * callers get the same object.
   */
  private static final class AppVersionHolder {
    private static final AppVersionFactory INSTANCE = new AppVersionFactory();

    static AppVersionFactory getInstance() {
      return INSTANCE;
    }
  }
}
