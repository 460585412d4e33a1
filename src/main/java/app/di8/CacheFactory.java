/*
 * Supplies a TripListMapper from MapperModule.provideProgressRewardMapper with no inputs; one
 * shared factory instance is reached through create(), and get() calls provide() each time.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import mapper.TripListMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory implements Factory<TripListMapper> {
  @Override
  public TripListMapper get() {
    return provide();
  }

  public static CacheFactory create() {
    return CacheHolder.getInstance();
  }

  public static TripListMapper provide() {
    // Throws NullPointerException if the module method yields null, so injected mappers are
    // non-null.
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProgressRewardMapper());
  }

  private static final class CacheHolder {
    private static final CacheFactory INSTANCE = new CacheFactory();

    static CacheFactory getInstance() {
      return INSTANCE;
    }
  }
}
