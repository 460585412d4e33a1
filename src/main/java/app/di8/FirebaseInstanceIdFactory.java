/*
 * Supplies the FirebaseInstanceId object returned by FirebaseModule.INSTANCE.provideInstanceId. It
 * takes no inputs and fails immediately if the module returns null.
 */
package app.di8;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseInstanceIdFactory implements Factory<FirebaseInstanceId> {
  @Override
  public FirebaseInstanceId get() {
    return provideFirebaseInstanceId();
  }

  /**
   * Returns the shared factory from InstanceHolder. It has no state, so all callers can use the
   * same instance.
   */
  public static FirebaseInstanceIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseInstanceId provideFirebaseInstanceId() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideInstanceId());
  }

  /**
   * Loaded lazily on the first create() call. Class initialization guarantees that INSTANCE is
   * built once.
   */
  private static final class InstanceHolder {
    private static final FirebaseInstanceIdFactory INSTANCE = new FirebaseInstanceIdFactory();
  }
}
