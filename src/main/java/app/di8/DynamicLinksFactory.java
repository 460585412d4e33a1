/*
 * Supplies FirebaseDynamicLinks from FirebaseModule through a dependency-free factory whose get()
 * delegates to the static provide method with a null check.
 */
package app.di8;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DynamicLinksFactory implements Factory<FirebaseDynamicLinks> {
  @Override
  public FirebaseDynamicLinks get() {
    return provideDynamicLinks();
  }

  public static DynamicLinksFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseDynamicLinks provideDynamicLinks() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideDynamicLinks());
  }

  /**
   * The JVM creates this single factory instance lazily, when create() first touches the holder
   * class.
   */
  private static final class InstanceHolder {
    private static final DynamicLinksFactory INSTANCE = new DynamicLinksFactory();
  }
}
