/*
 * Supplies EmptyRootViewModel objects through Dagger's Factory interface. create always returns
 * the same factory, but get and newInstance make a new view model on every call, with no
 * arguments.
 */
package drabelor;

import com.cyrano.sense.roots.viewmodels.EmptyRootViewModel;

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
public final class RootModelCFactory implements Factory<EmptyRootViewModel> {
  @Override
  public EmptyRootViewModel get() {
    return newInstance();
  }

  public static RootModelCFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyRootViewModel newInstance() {
    return new EmptyRootViewModel();
  }

  // The factory is created only when create first touches INSTANCE, and then exactly once, because
  // class initialization runs once.
  private static final class InstanceHolder {
    private static final RootModelCFactory INSTANCE = new RootModelCFactory();
  }
}
