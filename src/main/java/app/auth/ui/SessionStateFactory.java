/*
 * Creates NavigationViewModel instances for Dagger. The view model needs no dependencies, so
 * create() returns one shared factory, while get() still builds a new view model on each call.
 */
package app.auth.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionStateFactory implements Factory<NavigationViewModel> {
  @Override
  public NavigationViewModel get() {
    return newInstance();
  }

  public static SessionStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationViewModel newInstance() {
    return new NavigationViewModel();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily, and only once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final SessionStateFactory INSTANCE = new SessionStateFactory();
  }
}
