/*
 * Supplies EmptyRootViewModelB objects through Dagger's Factory interface. The factory has no
 * state, so create hands out one shared instance, while each get constructs a new view model with
 * no arguments.
 */
package drabelor;

import com.cyrano.sense.roots.viewmodels.EmptyRootViewModelB;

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
public final class RootModelDFactory implements Factory<EmptyRootViewModelB> {
  @Override
  public EmptyRootViewModelB get() {
    return newInstance();
  }

  public static RootModelDFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyRootViewModelB newInstance() {
    return new EmptyRootViewModelB();
  }

  // The JVM runs this initializer once, on first access, which gives lazy creation of the single
  // factory without explicit synchronization.
  private static final class InstanceHolder {
    private static final RootModelDFactory INSTANCE = new RootModelDFactory();
  }
}
