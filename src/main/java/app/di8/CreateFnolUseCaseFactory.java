/*
 * Supplies a CreateFnolUseCase by fetching an ApiService from its provider on each get() and
 * passing it to DomainModule.INSTANCE.provideCreateFnolUseCase.
 */
package app.di8;

import app.api.ApiService;
import app.claims2.CreateFnolUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateFnolUseCaseFactory implements Factory<CreateFnolUseCase> {
  private final Provider<ApiService> dataSourceProvider;

  public CreateFnolUseCaseFactory(Provider<ApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * The ApiService is resolved here at call time, not in the constructor, so building the factory
   * does not build the service.
   */
  @Override
  public CreateFnolUseCase get() {
    return provideCreateFnolUseCase(dataSourceProvider.get());
  }

  public static CreateFnolUseCaseFactory create(Provider<ApiService> dataSourceProvider) {
    return new CreateFnolUseCaseFactory(dataSourceProvider);
  }

  /**
   * Callers that already hold an ApiService can use this directly. It delegates to the module and
   * throws instead of returning null.
   */
  public static CreateFnolUseCase provideCreateFnolUseCase(ApiService dataSource) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCreateFnolUseCase(dataSource));
  }
}
