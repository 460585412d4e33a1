/*
 * Supplies a GetGroupColorsUseCase by passing one ApiService from the stored provider to
 * DomainModule.INSTANCE.provideGetGroupColorsUseCase. The Singleton scope recorded on the class is
 * metadata only, because get() itself runs the module method again on each call.
 */
package app.di8;

import app.leaderboard.usecase.GetGroupColorsUseCase;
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
public final class AccountServiceFactory implements Factory<GetGroupColorsUseCase> {
  private final Provider<ApiService> sourceProvider;

  public AccountServiceFactory(Provider<ApiService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GetGroupColorsUseCase get() {
    return provideInstance(sourceProvider.get());
  }

  public static GetGroupColorsUseCase provideInstance(ApiService source) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGetGroupColorsUseCase(source));
  }

  public static AccountServiceFactory create(Provider<ApiService> sourceProvider) {
    return new AccountServiceFactory(sourceProvider);
  }
}
