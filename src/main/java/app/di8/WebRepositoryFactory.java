/*
 * Builds a WebRepository from a DebugPreferences and a DeepLinkRepository by passing both to
 * FirebaseModule.INSTANCE.provideFirebaseDataSource. Both are obtained from their providers only
 * when get() runs. Callers holding the two values can use provideWebRepository directly, with the
 * same null check.
 */
package app.di8;

import app.deeplink.DeepLinkRepository;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.deeplink.WebRepository;
import app.debug.DebugPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebRepositoryFactory implements Factory<WebRepository> {
  /**
   * Despite the name serviceProvider, this supplies DebugPreferences, which is passed first to the
   * module.
   */
  private final Provider<DebugPreferences> serviceProvider;

  /**
   * Supplies the DeepLinkRepository used as the second module argument.
   */
  private final Provider<DeepLinkRepository> repositoryProvider;

  public WebRepositoryFactory(Provider<DebugPreferences> serviceProvider,
      Provider<DeepLinkRepository> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The DebugPreferences are requested before the DeepLinkRepository because arguments are
   * evaluated left to right. Nothing is cached between calls.
   */
  @Override
  public WebRepository get() {
    return provideWebRepository(serviceProvider.get(), repositoryProvider.get());
  }

  public static WebRepositoryFactory create(Provider<DebugPreferences> serviceProvider,
      Provider<DeepLinkRepository> repositoryProvider) {
    return new WebRepositoryFactory(serviceProvider, repositoryProvider);
  }

  /**
   * The parameter names differ from the field names, but the order is what counts. Types
   * DebugPreferences then DeepLinkRepository must match the module signature, and a null result
   * throws.
   */
  public static WebRepository provideWebRepository(DebugPreferences webNavigator,
      DeepLinkRepository deepLinkCreator) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseDataSource(webNavigator, deepLinkCreator));
  }
}
