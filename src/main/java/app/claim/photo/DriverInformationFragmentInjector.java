/*
 * Sets the factory field of a ClaimPhotoFragment from a Provider of ViewModelProvider.Factory,
 * with injectMembers delegating the actual write to the static setFactory.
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
public final class DriverInformationFragmentInjector implements MembersInjector<ClaimPhotoFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DriverInformationFragmentInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ClaimPhotoFragment instance) {
    // The provider is held rather than its value, so each injected fragment triggers its own get
    // call and receives that call's result.
    setFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.auto.DriverInformationFragment.factory")
  public static void setFactory(ClaimPhotoFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
