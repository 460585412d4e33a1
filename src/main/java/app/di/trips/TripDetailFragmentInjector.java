package app.di.trips;

import androidx.lifecycle.ViewModelProvider;

import analytics.BackPressedDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class TripDetailFragmentInjector implements MembersInjector<TripDetailFragment> {
    @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripDetailFragment.backPressedClient")
    public static void injectBackPressedClient(TripDetailFragment instance,
            BackPressedDispatcher backPressedClient) {
        instance.backPressedClient = backPressedClient;
    }

    @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripDetailFragment.viewModelFactory")
    public static void injectViewModelFactory(TripDetailFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
