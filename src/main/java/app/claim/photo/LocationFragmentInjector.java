/*
 * Supplies a FnolLocationFragment with the ViewModelProvider.Factory kept in its factory field.
 * The value is pulled from a provider on each injectMembers call and written by setFactory.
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
public final class LocationFragmentInjector implements MembersInjector<FnolLocationFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LocationFragmentInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(FnolLocationFragment instance) {
    setFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.auto.LocationFragment.factory")
  public static void setFactory(FnolLocationFragment instance, ViewModelProvider.Factory factory) {
    // Direct assignment with no null check, so a second injection on the same fragment replaces
    // the first factory.
    instance.factory = factory;
  }
}
