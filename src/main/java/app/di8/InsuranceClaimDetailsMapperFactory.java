/*
 * Supplies an InsuranceClaimDetailsMapper with no inputs from
 * MapperModule.INSTANCE.provideProgressStateMapper, throwing if the module returns null.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mapper.InsuranceClaimDetailsMapper;

/**
 * The singleton scope is metadata only. Since the factory stores no mapper, sharing one instance
 * has to be arranged by whoever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InsuranceClaimDetailsMapperFactory implements Factory<InsuranceClaimDetailsMapper> {
  @Override
  public InsuranceClaimDetailsMapper get() {
    return provideInsuranceClaimDetailsMapper();
  }

  /**
   * All callers receive the same factory object from InstanceHolder. That works because it has no
   * fields.
   */
  public static InsuranceClaimDetailsMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsuranceClaimDetailsMapper provideInsuranceClaimDetailsMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProgressStateMapper());
  }

  /**
   * Lazily initialized holder: the JVM builds INSTANCE once, the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final InsuranceClaimDetailsMapperFactory INSTANCE = new InsuranceClaimDetailsMapperFactory();
  }
}
