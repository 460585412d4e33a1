/*
 * Supplies an InsuranceBillOverviewMapper with no inputs, by calling
 * MapperModule.INSTANCE.provideProgressMapper and rejecting a null result.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mapper.InsuranceBillOverviewMapper;

/**
 * No scope is recorded, and nothing here keeps the mapper, so every get() calls the module anew.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsuranceBillOverviewMapperFactory implements Factory<InsuranceBillOverviewMapper> {
  @Override
  public InsuranceBillOverviewMapper get() {
    return provideInsuranceBillOverviewMapper();
  }

  /**
   * Returns the single stateless factory kept in InstanceHolder instead of allocating one per
   * caller.
   */
  public static InsuranceBillOverviewMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsuranceBillOverviewMapper provideInsuranceBillOverviewMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProgressMapper());
  }

  /**
   * Initialized on first access from create(), which makes factory creation lazy and done once.
   */
  private static final class InstanceHolder {
    private static final InsuranceBillOverviewMapperFactory INSTANCE = new InsuranceBillOverviewMapperFactory();
  }
}
