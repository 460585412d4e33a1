/*
 * Hands out the FirebaseAuth instance from FirebaseModule. Having no dependencies, the factory
 * holds no state, and one shared factory object serves every caller.
 */
package app.di8;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideAuth();
  }

  public static AuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideAuth() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseAuth());
  }

  /**
   * Lazy holder: the JVM initializes this class once, on the first create() call, so each create()
   * returns the same factory object without explicit locking.
   */
  private static final class InstanceHolder {
    private static final AuthFactory INSTANCE = new AuthFactory();
  }
}
