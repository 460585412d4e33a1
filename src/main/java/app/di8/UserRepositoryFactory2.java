/*
 * Assembles the settings repository from three inputs: an AppExecutors, a UserBackendManager and a
 * UserSettingsRepository cache, all taken from providers when get() runs. They are forwarded in
 * that order to ManagerModule.INSTANCE.provideUserSettingsRepository. The static method offers the
 * same build for callers that already hold the three values, and both paths reject a null result.
 */
package app.di8;

import com.cyrano.sense.datarepository.remote.manager.UserBackendManager;

import app.glide.AppExecutors;
import app.provider.Provider;
import app.repository2.UserSettingsRepository;
import data.settings2.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Returns data.settings2.UserRepository (the user settings), distinct from user.UserRepository. The name carries
 * a suffix 2 to avoid clashing with another factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserRepositoryFactory2 implements Factory<UserRepository> {
  /**
   * Despite its name, this provider supplies AppExecutors. It is the first argument handed to the
   * module.
   */
  private final Provider<AppExecutors> contextHolderProvider;

  private final Provider<UserBackendManager> managerProvider;

  /**
   * Provider for the UserSettingsRepository, which the module receives as its cache argument.
   */
  private final Provider<UserSettingsRepository> cacheProvider;

  public UserRepositoryFactory2(Provider<AppExecutors> contextHolderProvider,
      Provider<UserBackendManager> managerProvider,
      Provider<UserSettingsRepository> cacheProvider) {
    this.contextHolderProvider = contextHolderProvider;
    this.managerProvider = managerProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Arguments are resolved left to right: executors, then backend manager, then cache. If an
   * earlier provider throws, the later ones are not called.
   */
  @Override
  public UserRepository get() {
    return provideUserRepository(contextHolderProvider.get(), managerProvider.get(), cacheProvider.get());
  }

  /**
   * Creates a fresh factory on every call. The factory keeps no built repository, so any singleton
   * behaviour must come from whoever holds it.
   */
  public static UserRepositoryFactory2 create(Provider<AppExecutors> contextHolderProvider,
      Provider<UserBackendManager> managerProvider,
      Provider<UserSettingsRepository> cacheProvider) {
    return new UserRepositoryFactory2(contextHolderProvider, managerProvider, cacheProvider);
  }

  /**
   * Returns data.settings2.UserRepository, not user.UserRepository, so an import change could
   * silently switch which type this factory declares. It throws if the module returns null.
   */
  public static UserRepository provideUserRepository(AppExecutors contextHolder,
      UserBackendManager manager, UserSettingsRepository cache) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideUserSettingsRepository(contextHolder, manager, cache));
  }
}
