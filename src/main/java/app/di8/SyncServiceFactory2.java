/*
 * Supplies a DocumentBytesFlow made by DomainModule from an ApiService that the held provider
 * resolves during get().
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.DocumentBytesFlow;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SyncServiceFactory2 implements Factory<DocumentBytesFlow> {
  /**
   * The only dependency; it is resolved on every get() rather than once at construction.
   */
  private final Provider<ApiService> provider;

  public SyncServiceFactory2(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public DocumentBytesFlow get() {
    return provideSyncService(provider.get());
  }

  public static SyncServiceFactory2 create(Provider<ApiService> provider) {
    return new SyncServiceFactory2(provider);
  }

  /**
   * Can be called without a factory instance; the module's result passes a null check before it is
   * returned.
   */
  public static DocumentBytesFlow provideSyncService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDocumentBytesFlow(apiService));
  }
}
