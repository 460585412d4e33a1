/*
 * Supplies ForegroundViewModel objects through Dagger's Factory interface. There are no
 * dependencies, so create returns one shared factory, and each get builds a fresh view model with
 * its no-argument constructor.
 */
package drabelor;

import com.cyrano.sense.roots.viewmodels.ForegroundViewModel;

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
public final class RootModelBFactory implements Factory<ForegroundViewModel> {
  @Override
  public ForegroundViewModel get() {
    return newInstance();
  }

  public static RootModelBFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForegroundViewModel newInstance() {
    return new ForegroundViewModel();
  }

  // This class is initialized once, on the first read of INSTANCE, so the shared factory is built
  // lazily without any locking.
  private static final class InstanceHolder {
    private static final RootModelBFactory INSTANCE = new RootModelBFactory();
  }
}
