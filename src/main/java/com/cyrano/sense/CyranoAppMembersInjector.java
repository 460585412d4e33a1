/*
 * Assigns CyranoApp's injected fields from Dagger providers. The constructor keeps one provider
 * per field. injectMembers asks each provider for a value and writes it through a static method
 * that targets a single field, and those static methods can also be called on their own.
 */
package com.cyrano.sense;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melriro.mobile.android.common.TokenSigner;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import settings.PreferencesStore;

import user.UserRepository;

/**
 * Sets each field of CyranoApp directly, so those fields must stay non-private.
 */
@QualifierMetadata
@DaggerGenerated
public final class CyranoAppMembersInjector implements MembersInjector<CyranoApp> {
  /**
   * One provider per field. get() runs on every injectMembers call, so whether repeated calls
   * yield the same object depends on each binding's scope rather than on this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
  private final Provider<PreferencesStore> settingsManagerProvider;
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  private final Provider<TokenSigner> tokenSignerProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Every parameter has a distinct Provider type, so passing two arguments in swapped order fails
   * to compile instead of filling the wrong field.
   */
  public CyranoAppMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<PreferencesStore> settingsManagerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<TokenSigner> tokenSignerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.tokenSignerProvider = tokenSignerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Fields are filled in declaration order, starting with dispatchingAndroidInjector. If one
   * provider throws, the fields after it keep their previous values, which at CyranoApp's start-up
   * means null.
   */
  @Override
  public void injectMembers(CyranoApp instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectFirebaseCrashlytics(instance, firebaseCrashlyticsProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectTokenSigner(instance, tokenSignerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }


  /**
   * Assigns the value as given, with no null check; the annotation string records which CyranoApp
   * field this method writes.
   */
  @InjectedFieldSignature("com.cyrano.sense.CyranoApp.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(CyranoApp instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Each remaining inject method follows the same pattern: one direct assignment to the field
   * named in its annotation.
   */
  @InjectedFieldSignature("com.cyrano.sense.CyranoApp.settingsManager")
  public static void injectSettingsManager(CyranoApp instance, PreferencesStore settingsManager) {
    instance.settingsManager = settingsManager;
  }

  @InjectedFieldSignature("com.cyrano.sense.CyranoApp.firebaseRemoteConfig")
  public static void injectFirebaseRemoteConfig(CyranoApp instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  @InjectedFieldSignature("com.cyrano.sense.CyranoApp.firebaseCrashlytics")
  public static void injectFirebaseCrashlytics(CyranoApp instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }

  @InjectedFieldSignature("com.cyrano.sense.CyranoApp.firebaseAnalytics")
  public static void injectFirebaseAnalytics(CyranoApp instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  /**
   * CyranoApp reads the value set here only through getTokenSigner, from the callback given to the
   * SDK.
   */
  @InjectedFieldSignature("com.cyrano.sense.CyranoApp.tokenSigner")
  public static void injectTokenSigner(CyranoApp instance, TokenSigner tokenSigner) {
    instance.tokenSigner = tokenSigner;
  }

  /**
   * CyranoApp calls getCurrentUser() on this field in setUserIdentifiers right after injection, so
   * the provider must not yield null.
   */
  @InjectedFieldSignature("com.cyrano.sense.CyranoApp.userRepository")
  public static void injectUserRepository(CyranoApp instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
