/*
 * Injects a ViewModelProvider.Factory into a FnolDateTimeFragment's factory field. The provider
 * given at construction is read once per injectMembers call, and the result goes through
 * setFactory.
 */
package app.claim.photo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DateFragmentInjector implements MembersInjector<FnolDateTimeFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DateFragmentInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(FnolDateTimeFragment instance) {
    setFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.auto.DateFragment.factory")
  public static void setFactory(FnolDateTimeFragment instance, ViewModelProvider.Factory factory) {
    // The fragment's field is overwritten with no check, so the last injection wins.
    instance.factory = factory;
  }
}
