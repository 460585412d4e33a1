package app.di.trips;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TripDetailShareFragmentInjector implements MembersInjector<TripDetailShareFragment> {
  @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripDetailShareFragment.factory")
  public static void injectFactory(TripDetailShareFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
