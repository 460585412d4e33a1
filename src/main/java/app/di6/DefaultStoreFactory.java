/*
 * Supplies ImmediateFetchManager from DefaultStoreModule.INSTANCE, which takes no dependencies.
 * create therefore always returns the one factory held in InstanceHolder, while get still asks the
 * module on each call.
 */
package app.di6;

import fetch.ImmediateFetchManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultStoreFactory implements Factory<ImmediateFetchManager> {
  @Override
  public ImmediateFetchManager get() {
    return provideStore();
  }

  public static DefaultStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImmediateFetchManager provideStore() {
    return Preconditions.checkNotNullFromProvides(DefaultStoreModule.INSTANCE.provideDefaultStore());
  }

  /**
   * The JVM initializes this holder once, on the first create call, and every later call returns
   * that same factory.
   */
  private static final class InstanceHolder {
    private static final DefaultStoreFactory INSTANCE = new DefaultStoreFactory();
  }
}
