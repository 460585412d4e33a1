/*
 * Supplies the FirebaseCrashlytics instance returned by FirebaseModule, rejecting null, through a
 * stateless factory that needs no inputs.
 */
package app.di8;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics();
  }

  public static CrashlyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics provideCrashlytics() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideCrashlytics());
  }

  /**
   * The JVM initializes this holder class on first use of create(), which gives all callers a
   * single factory instance.
   */
  private static final class InstanceHolder {
    private static final CrashlyticsFactory INSTANCE = new CrashlyticsFactory();
  }
}
