/*
 * Injects TripListFragment with a time formatter, a focus tracker and a view model factory.
 * injectMembers calls each provider once per injection, in that order, and assigns the values
 * through static setters. The setters write the fields directly and can also be called one at a
 * time. The class holds no state beyond the three providers given at construction.
 */
package app.di.trips;

import androidx.lifecycle.ViewModelProvider;

import app.time.TimeFormatter;
import app.view.focus.FocusTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TripListFragmentInjector implements MembersInjector<TripListFragment> {
    private final Provider<TimeFormatter> dateTimeHelperProvider;

    /**
     * Held as a Provider, so each injection performs its own lookup.
     */
    private final Provider<FocusTracker> focusClientProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TripListFragmentInjector(Provider<TimeFormatter> dateTimeHelperProvider,
            Provider<FocusTracker> focusClientProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.dateTimeHelperProvider = dateTimeHelperProvider;
        this.focusClientProvider = focusClientProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(TripListFragment instance) {
        // The three fields are independent, so the order only matters if a provider's get has side
        // effects.
        injectDateTimeHelper(instance, dateTimeHelperProvider.get());
        injectFocusClient(instance, focusClientProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripListFragment.dateTimeHelper")
    public static void injectDateTimeHelper(TripListFragment instance, TimeFormatter dateTimeHelper) {
        instance.dateTimeHelper = dateTimeHelper;
    }

    @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripListFragment.focusClient")
    public static void injectFocusClient(TripListFragment instance, FocusTracker focusClient) {
        // Assigns without checks; whatever the caller passes, including null, is stored as given.
        instance.focusClient = focusClient;
    }

    @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripListFragment.viewModelFactory")
    public static void injectViewModelFactory(TripListFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        // Writes the factory the fragment uses to build its view models.
        instance.viewModelFactory = viewModelFactory;
    }
}
