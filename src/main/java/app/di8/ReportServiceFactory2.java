/*
 * Delivers an AutoPolicyFlowProvider by resolving the ApiService through the held provider and
 * handing it to DomainModule.provideAutoPolicyFlowProvider.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.AutoPolicyFlowProvider;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReportServiceFactory2 implements Factory<AutoPolicyFlowProvider> {
  private final Provider<ApiService> provider;

  public ReportServiceFactory2(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public AutoPolicyFlowProvider get() {
    return provideReportService(provider.get());
  }

  public static ReportServiceFactory2 create(Provider<ApiService> provider) {
    return new ReportServiceFactory2(provider);
  }

  /**
   * Static form for when the ApiService is already at hand. It throws NullPointerException if the
   * module yields null instead of a provider.
   */
  public static AutoPolicyFlowProvider provideReportService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAutoPolicyFlowProvider(apiService));
  }
}
