/*
 * Supplies EmptyRootViewModelC objects through Dagger's Factory interface. Since nothing is
 * injected, create returns one shared factory, and get delegates to newInstance, which makes a new
 * view model each time.
 */
package drabelor;

import com.cyrano.sense.roots.viewmodels.EmptyRootViewModelC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RootModelEFactory implements Factory<EmptyRootViewModelC> {
  @Override
  public EmptyRootViewModelC get() {
    return newInstance();
  }

  public static RootModelEFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyRootViewModelC newInstance() {
    return new EmptyRootViewModelC();
  }

  // INSTANCE is built on the first call to create and is reused afterwards, because the JVM
  // initializes a class only once.
  private static final class InstanceHolder {
    private static final RootModelEFactory INSTANCE = new RootModelEFactory();
  }
}
