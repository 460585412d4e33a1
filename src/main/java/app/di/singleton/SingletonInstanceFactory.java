/*
 * Factory whose get returns a new RouterImpl on every call, while create always returns the one
 * shared factory instance held in a nested class.
 */
package app.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonInstanceFactory implements Factory<RouterImpl> {
  @Override
  public RouterImpl get() {
    return newInstance();
  }

  public static SingletonInstanceFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static RouterImpl newInstance() {
    return new RouterImpl();
  }

  /**
   * The JVM initializes this holder class once, the first time create uses it.
   */
  private static final class SingletonHolder {
    private static final SingletonInstanceFactory INSTANCE = new SingletonInstanceFactory();
  }
}
