/*
 * Supplies an UpdateGroupUseCase by handing one ApiService from the stored provider to
 * DomainModule.INSTANCE.provideUpdateGroupUseCase. create() is the static way to wire that
 * provider, and get() runs the module method on every call.
 */
package app.di8;

import app.leaderboard.usecase.UpdateGroupUseCase;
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
public final class ReportServiceFactory implements Factory<UpdateGroupUseCase> {
  private final Provider<ApiService> sourceProvider;

  public ReportServiceFactory(Provider<ApiService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public UpdateGroupUseCase get() {
    return provideInstance(sourceProvider.get());
  }

  public static UpdateGroupUseCase provideInstance(ApiService source) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUpdateGroupUseCase(source));
  }

  public static ReportServiceFactory create(Provider<ApiService> sourceProvider) {
    return new ReportServiceFactory(sourceProvider);
  }
}
