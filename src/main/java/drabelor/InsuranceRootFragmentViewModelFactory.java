/*
 * Supplies InsuranceRootFragmentViewModel objects through Dagger's Factory interface. The view
 * model takes no dependencies, so one shared factory, returned by create, serves every caller.
 * Each get still builds a new view model with the no-argument constructor.
 */
package drabelor;

import com.cyrano.sense.roots.viewmodels.InsuranceRootFragmentViewModel;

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
public final class InsuranceRootFragmentViewModelFactory implements Factory<InsuranceRootFragmentViewModel> {
  @Override
  public InsuranceRootFragmentViewModel get() {
    return newInstance();
  }

  public static InsuranceRootFragmentViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsuranceRootFragmentViewModel newInstance() {
    return new InsuranceRootFragmentViewModel();
  }

  // The JVM initializes this nested class once, on first access to INSTANCE, so the shared factory
  // is created lazily and without locking.
  private static final class InstanceHolder {
    private static final InsuranceRootFragmentViewModelFactory INSTANCE = new InsuranceRootFragmentViewModelFactory();
  }
}
