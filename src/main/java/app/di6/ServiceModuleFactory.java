/*
 * Supplies a WelveLioControl for Dagger by calling createService on a ServiceModule instance with
 * a Context, a UserRepository, a PreferencesStore and a DataStore. The module and the four
 * providers are fixed at construction. get() resolves the providers and passes them, with the
 * module, to proxyCreateService, which calls the module method and rejects a null result.
 */
package app.di6;

import android.content.Context;

import app.permission.DataStore;
import app.provider.Provider;
import app.welvelio.WelveLioControl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import settings.PreferencesStore;
import user.UserRepository;

/**
 * Builds WelveLioControl through the module instance passed in, so a replaced ServiceModule
 * (for example in tests) changes what is built.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class ServiceModuleFactory implements Factory<WelveLioControl> {
  /**
   * Unlike the other factories in this package, this one calls an instance method on its module
   * rather than a singleton INSTANCE, so the module object itself has to be kept.
   */
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> configProvider;

  private final Provider<PreferencesStore> clientProvider;

  private final Provider<DataStore> storeProvider;

  public ServiceModuleFactory(ServiceModule module, Provider<Context> contextProvider,
      Provider<UserRepository> configProvider, Provider<PreferencesStore> clientProvider,
      Provider<DataStore> storeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public WelveLioControl get() {
    // All four providers are read on every call, and this factory keeps no built instance.
    return proxyCreateService(module, contextProvider.get(), configProvider.get(), clientProvider.get(), storeProvider.get());
  }

  public static ServiceModuleFactory create(ServiceModule module, Provider<Context> contextProvider,
      Provider<UserRepository> configProvider, Provider<PreferencesStore> clientProvider,
      Provider<DataStore> storeProvider) {
    return new ServiceModuleFactory(module, contextProvider, configProvider, clientProvider, storeProvider);
  }

  public static WelveLioControl proxyCreateService(ServiceModule instance, Context context,
      UserRepository userRepository, PreferencesStore preferencesStore, DataStore dataStore) {
    // A null from createService triggers an exception here instead of becoming a null binding.
    return Preconditions.checkNotNullFromProvides(instance.createService(context, userRepository, preferencesStore, dataStore));
  }
}
