/*
 * Supplies a RewardProgressAmountMapper with no dependencies from
 * MapperModule.INSTANCE.provideProgressAmountMapper, failing if the module returns null.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mapper.RewardProgressAmountMapper;

/**
 * The singleton scope is recorded but not applied here. The factory holds no mapper, so each get()
 * calls the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RewardProgressAmountMapperFactory implements Factory<RewardProgressAmountMapper> {
  @Override
  public RewardProgressAmountMapper get() {
    return provideRewardProgressAmountMapper();
  }

  /**
   * Hands back the one shared, field-less factory from InstanceHolder rather than creating a new
   * one each time.
   */
  public static RewardProgressAmountMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RewardProgressAmountMapper provideRewardProgressAmountMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProgressAmountMapper());
  }

  /**
   * First touched by create(). Class initialization then builds INSTANCE once in a thread-safe
   * way.
   */
  private static final class InstanceHolder {
    private static final RewardProgressAmountMapperFactory INSTANCE = new RewardProgressAmountMapperFactory();
  }
}
