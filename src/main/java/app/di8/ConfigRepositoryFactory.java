/*
 * Supplies a RewardProgressRuleMapper from MapperModule.provideProgressRuleMapper; the factory has
 * no state, so one instance is shared via a lazy holder, and each get() calls the module again
 * through provide().
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import mapper.RewardProgressRuleMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigRepositoryFactory implements Factory<RewardProgressRuleMapper> {
  @Override
  public RewardProgressRuleMapper get() {
    return provide();
  }

  public static ConfigRepositoryFactory create() {
    return ConfigHolder.getInstance();
  }

  public static RewardProgressRuleMapper provide() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProgressRuleMapper());
  }

  /**
   * Initialized on the first create(), giving one instance per class loader.
   */
  private static final class ConfigHolder {
    private static final ConfigRepositoryFactory INSTANCE = new ConfigRepositoryFactory();

    static ConfigRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
