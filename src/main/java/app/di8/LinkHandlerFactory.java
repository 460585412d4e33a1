/*
 * Supplies a LinkHandler built by FirebaseModule.INSTANCE.provideLinkHandler from a
 * RemoteRepository, which is taken from the stored provider on every get().
 */
package app.di8;

import app.deeplink.RemoteRepository;
import app.invite.LinkHandler;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LinkHandlerFactory implements Factory<LinkHandler> {
  /**
   * Resolved only inside get(). Creating the factory therefore does not require the
   * RemoteRepository to exist yet.
   */
  private final Provider<RemoteRepository> dataSourceProvider;

  public LinkHandlerFactory(Provider<RemoteRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LinkHandler get() {
    return provideLinkHandler(dataSourceProvider.get());
  }

  public static LinkHandlerFactory create(Provider<RemoteRepository> dataSourceProvider) {
    return new LinkHandlerFactory(dataSourceProvider);
  }

  /**
   * Shared construction path for get() and direct callers. It throws if the module hands back null
   * instead of a LinkHandler.
   */
  public static LinkHandler provideLinkHandler(RemoteRepository remoteConfig) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideLinkHandler(remoteConfig));
  }
}
