/*
 * Supplies PhoneVerifiedFragmentViewModel instances, which need no dependencies, through one
 * shared factory object.
 */
package app.verification.factory;

import com.cyrano.sense.verification.viewmodels.PhoneVerifiedFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneVerifiedViewModelFactory implements Factory<PhoneVerifiedFragmentViewModel> {
  @Override
  public PhoneVerifiedFragmentViewModel get() {
    // The factory is shared, but get() still builds a new view model each time.
    return newInstance();
  }

  public static PhoneVerifiedViewModelFactory create() {
    // The holder class is initialized only when create first touches it, so the JVM builds the
    // shared instance lazily and once; every call returns that same factory.
    return InstanceHolder.INSTANCE;
  }

  public static PhoneVerifiedFragmentViewModel newInstance() {
    return new PhoneVerifiedFragmentViewModel();
  }

  private static final class InstanceHolder {
    private static final PhoneVerifiedViewModelFactory INSTANCE = new PhoneVerifiedViewModelFactory();
  }
}
