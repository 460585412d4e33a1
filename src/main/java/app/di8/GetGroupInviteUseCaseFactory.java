/*
 * Supplies a GetGroupInviteUseCase: each get() takes a RemoteRepository from the provider and
 * passes it to FirebaseModule.INSTANCE.provideShareLinkBuilder. Unlike the ApiService-based use
 * cases, this one is built by FirebaseModule, so changes to its construction go there.
 */
package app.di8;

import app.deeplink.RemoteRepository;
import app.leaderboard.usecase.GetGroupInviteUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetGroupInviteUseCaseFactory implements Factory<GetGroupInviteUseCase> {
  private final Provider<RemoteRepository> dataSourceProvider;

  public GetGroupInviteUseCaseFactory(Provider<RemoteRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * The RemoteRepository is fetched from the provider only now, so the factory can be created
   * before that repository is available.
   */
  @Override
  public GetGroupInviteUseCase get() {
    return provideGetGroupInviteUseCase(dataSourceProvider.get());
  }

  public static GetGroupInviteUseCaseFactory create(Provider<RemoteRepository> dataSourceProvider) {
    return new GetGroupInviteUseCaseFactory(dataSourceProvider);
  }

  /**
   * Takes the repository as a plain argument so callers holding one can skip the provider. A null
   * from the module makes this throw rather than return.
   */
  public static GetGroupInviteUseCase provideGetGroupInviteUseCase(RemoteRepository remoteConfig) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideShareLinkBuilder(remoteConfig));
  }
}
