/*
 * Dagger members injector that fills four fields of a FeedbackFragment: a
 * ViewModelProvider.Factory, DebugPreferences, a UserRepository and an EventLogger. The
 * constructor stores one Provider for each field without calling it. injectMembers then calls
 * get() on each provider in turn and hands the value to the matching static inject method, which
 * assigns the field directly. Those static methods can also be called alone to set a single field.
 * Each injectMembers call fetches values from the providers again, so whether instances are shared
 * depends on how the providers are scoped.
 */
package app.about;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import logging.EventLogger;

import app.debug.DebugPreferences;

import user.UserRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SupportFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventLogger> loggingManagerProvider;

  public SupportFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<DebugPreferences> debugPreferencesProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<EventLogger> loggingManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggingManagerProvider = loggingManagerProvider;
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Fields are set in a fixed order: factory, debugPreferences, userRepository, then
    // loggingManager. If a provider throws, the sequence stops and the later fields stay unset.
    injectFactory(instance, factoryProvider.get());
    injectDebugPreferences(instance, debugPreferencesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLoggingManager(instance, loggingManagerProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.about.fragments.SupportFragment.factory")
  public static void injectFactory(FeedbackFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.sense.about.fragments.SupportFragment.debugPreferences")
  public static void injectDebugPreferences(FeedbackFragment instance,
      DebugPreferences debugPreferences) {
    instance.debugPreferences = debugPreferences;
  }

  @InjectedFieldSignature("com.cyrano.sense.about.fragments.SupportFragment.userRepository")
  public static void injectUserRepository(FeedbackFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.cyrano.sense.about.fragments.SupportFragment.loggingManager")
  public static void injectLoggingManager(FeedbackFragment instance,
      EventLogger loggingManager) {
    instance.loggingManager = loggingManager;
  }
}
