/*
 * Injects the view model factory into TripShareFragment. injectMembers fetches one factory per
 * call and passes it to the static injectFactory, which assigns the field.
 */
package app.di.trips;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TripDetailShareFragmentInjector implements MembersInjector<TripShareFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public TripDetailShareFragmentInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(TripShareFragment instance) {
    // get runs on each injection, so how factories are shared depends on the provider's scope.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The recorded signature names the field that this setter writes.
   */
  @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripDetailShareFragment.factory")
  public static void injectFactory(TripShareFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
