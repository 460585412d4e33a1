/*
 * Supplies a GetBillOverviewUseCase built from an ApiService and an InsuranceBillOverviewMapper.
 * get() reads both from the stored providers and passes them, service first, to
 * DomainModule.INSTANCE.provideBillOverviewUseCase. The Singleton scope is metadata, and this
 * class itself caches nothing.
 */
package app.di8;

import app.leaderboard.usecase.GetBillOverviewUseCase;
import mapper.InsuranceBillOverviewMapper;
import app.provider.Provider;
import app.api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SyncServiceFactory implements Factory<GetBillOverviewUseCase> {
  private final Provider<ApiService> sourceProvider;

  /**
   * helperProvider supplies the InsuranceBillOverviewMapper, which reaches the module method as
   * its mapper argument.
   */
  private final Provider<InsuranceBillOverviewMapper> helperProvider;

  public SyncServiceFactory(Provider<ApiService> sourceProvider,
      Provider<InsuranceBillOverviewMapper> helperProvider) {
    this.sourceProvider = sourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public GetBillOverviewUseCase get() {
    // Both providers are read on every call, the service first and then the mapper.
    return provideInstance(sourceProvider.get(), helperProvider.get());
  }

  public static GetBillOverviewUseCase provideInstance(ApiService source,
      InsuranceBillOverviewMapper mapper) {
    // Throws NullPointerException if provideBillOverviewUseCase returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBillOverviewUseCase(source, mapper));
  }

  public static SyncServiceFactory create(Provider<ApiService> sourceProvider,
      Provider<InsuranceBillOverviewMapper> helperProvider) {
    return new SyncServiceFactory(sourceProvider, helperProvider);
  }
}
