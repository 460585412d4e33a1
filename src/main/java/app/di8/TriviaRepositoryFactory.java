/*
 * Supplies a TriviaRepository by fetching a TriviaBackendManager from the provider on each get()
 * and passing it to ManagerModule.INSTANCE.provideTriviaRepository, null-checked.
 */
package app.di8;

import com.cyrano.sense.datarepository.remote.manager.TriviaBackendManager;

import app.provider.Provider;
import app.trivia.TriviaRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TriviaRepositoryFactory implements Factory<TriviaRepository> {
  /**
   * The backend manager is looked up only inside get(), so constructing this factory does not
   * create it.
   */
  private final Provider<TriviaBackendManager> managerProvider;

  public TriviaRepositoryFactory(Provider<TriviaBackendManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TriviaRepository get() {
    return provideTriviaRepository(managerProvider.get());
  }

  /**
   * Returns a new factory around the given provider. The factory has no other state and caches
   * nothing, even though singleton scope is recorded.
   */
  public static TriviaRepositoryFactory create(
      Provider<TriviaBackendManager> managerProvider) {
    return new TriviaRepositoryFactory(managerProvider);
  }

  /**
   * Accepts an already-built backend manager. It delegates to the module and throws instead of
   * returning null.
   */
  public static TriviaRepository provideTriviaRepository(TriviaBackendManager backendManager) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideTriviaRepository(backendManager));
  }
}
