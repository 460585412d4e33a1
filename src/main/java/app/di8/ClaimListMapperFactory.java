/*
 * Supplies a ClaimListMapper that needs no inputs, by calling
 * MapperModule.INSTANCE.provideProgressDetailMapper and rejecting a null result.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mapper.ClaimListMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ClaimListMapperFactory implements Factory<ClaimListMapper> {
  @Override
  public ClaimListMapper get() {
    return provideClaimListMapper();
  }

  /**
   * Every call returns the one factory held by InstanceHolder. The factory has no fields, so a
   * single object serves all callers.
   */
  public static ClaimListMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClaimListMapper provideClaimListMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProgressDetailMapper());
  }

  /**
   * The holder class is first initialized when create() touches it. JVM class initialization then
   * builds the factory exactly once, even when threads race.
   */
  private static final class InstanceHolder {
    private static final ClaimListMapperFactory INSTANCE = new ClaimListMapperFactory();
  }
}
