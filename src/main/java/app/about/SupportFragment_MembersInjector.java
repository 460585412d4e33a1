package app.about;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import logging.EventLogger;

import navigation.Navigator2;

import user.UserRepository;

@QualifierMetadata
@DaggerGenerated
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final be.a<ViewModelProvider.Factory> factoryProvider;

  private final be.a<Navigator2> debugPreferencesProvider;

  private final be.a<UserRepository> userRepositoryProvider;

  private final be.a<EventLogger> loggingManagerProvider;

  public SupportFragment_MembersInjector(be.a<ViewModelProvider.Factory> factoryProvider,
      be.a<Navigator2> debugPreferencesProvider, be.a<UserRepository> userRepositoryProvider,
      be.a<EventLogger> loggingManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggingManagerProvider = loggingManagerProvider;
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectDebugPreferences(instance, debugPreferencesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLoggingManager(instance, loggingManagerProvider.get());
  }

  /**
   * Signature string ties this setter to the injected field name; renaming the field requires
   * regenerating it.
   */
  @InjectedFieldSignature("com.cyrano.sense.about.fragments.SupportFragment.factory")
  public static void injectFactory(SupportFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.sense.about.fragments.SupportFragment.debugPreferences")
  public static void injectDebugPreferences(SupportFragment instance,
      Navigator2 debugPreferences) {
    instance.debugPreferences = debugPreferences;
  }

  @InjectedFieldSignature("com.cyrano.sense.about.fragments.SupportFragment.userRepository")
  public static void injectUserRepository(SupportFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.cyrano.sense.about.fragments.SupportFragment.loggingManager")
  public static void injectLoggingManager(SupportFragment instance,
      EventLogger loggingManager) {
    instance.loggingManager = loggingManager;
  }
}
