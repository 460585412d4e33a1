/*
 * Supplies the qualified base URL string from AppComponentModule.AppProvidersImpl; create()
 * returns one shared factory, and get() forwards to provide(), which rejects a null result.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.scope.AppBaseUrl")
@DaggerGenerated
public final class AppBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppBaseUrlFactory create() {
    return AppBaseUrlHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppComponentModule.AppProvidersImpl.provideAppBaseUrl());
  }

  /**
   * Loaded only on the first create(), so JVM class initialization builds the shared instance
   * once, lazily and without extra locking.
   */
  private static final class AppBaseUrlHolder {
    private static final AppBaseUrlFactory INSTANCE = new AppBaseUrlFactory();

    static AppBaseUrlFactory getInstance() {
      return INSTANCE;
    }
  }
}
