/*
 * Supplies the FirebaseRemoteConfig object from FirebaseModule.INSTANCE.provideRemoteConfig, with
 * no dependencies and a null check on what the module returns.
 */
package app.di8;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  /**
   * The singleton scope is only metadata, so get() calls the module on every invocation. Any
   * sharing of the config object depends on the module or the caller.
   */
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static FirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideRemoteConfig());
  }

  /**
   * Lazy holder: INSTANCE is created the first time create() reads it, exactly once, and with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final FirebaseRemoteConfigFactory INSTANCE = new FirebaseRemoteConfigFactory();
  }
}
