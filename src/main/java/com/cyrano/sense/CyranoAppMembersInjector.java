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

import settings.PreferencesStore;

import user.UserRepository;

/**
 * Sets each field of CyranoApp directly, so those fields must stay non-private.
 */
@QualifierMetadata
@DaggerGenerated
public final class CyranoAppMembersInjector implements MembersInjector<CyranoApp> {

  @InjectedFieldSignature("com.cyrano.sense.CyranoApp.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(CyranoApp instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Each method only assigns its field. Passing null leaves that field null.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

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

  @InjectedFieldSignature("com.cyrano.sense.CyranoApp.tokenSigner")
  public static void injectTokenSigner(CyranoApp instance, TokenSigner tokenSigner) {
    instance.tokenSigner = tokenSigner;
  }

  @InjectedFieldSignature("com.cyrano.sense.CyranoApp.userRepository")
  public static void injectUserRepository(CyranoApp instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
