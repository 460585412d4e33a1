/*
 * Builds a RewardProgressMapper out of two other mappers. get() reads a RewardProgressRuleMapper
 * and a RewardProgressAmountMapper from the stored providers and passes them to
 * MapperModule.INSTANCE.provideProgressRules, whose result is checked for null. Each get() repeats
 * the call, and the Singleton scope is only metadata for the code holding this factory.
 */
package app.di8;

import mapper.RewardProgressAmountMapper;
import mapper.RewardProgressMapper;
import mapper.RewardProgressRuleMapper;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceWithDepsFactory implements Factory<RewardProgressMapper> {
  /**
   * firstProvider supplies the rule mapper and secondProvider supplies the amount mapper. Their
   * order is fixed by the signatures of the constructor and of provideInstance.
   */
  private final Provider<RewardProgressRuleMapper> firstProvider;

  private final Provider<RewardProgressAmountMapper> secondProvider;

  public ServiceWithDepsFactory(Provider<RewardProgressRuleMapper> firstProvider,
      Provider<RewardProgressAmountMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public RewardProgressMapper get() {
    return provideInstance(firstProvider.get(), secondProvider.get());
  }

  public static RewardProgressMapper provideInstance(RewardProgressRuleMapper ruleMapper,
      RewardProgressAmountMapper amountMapper) {
    // Throws NullPointerException if provideProgressRules returns null.
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProgressRules(ruleMapper, amountMapper));
  }

  public static ServiceWithDepsFactory create(
      Provider<RewardProgressRuleMapper> firstProvider,
      Provider<RewardProgressAmountMapper> secondProvider) {
    return new ServiceWithDepsFactory(firstProvider, secondProvider);
  }
}
