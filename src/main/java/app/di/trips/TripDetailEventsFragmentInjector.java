/*
 * Injects three fields of TripDetailEventsFragment: a back-press dispatcher, a time formatter and
 * a view model factory. Each injectMembers call fetches one value from each provider in that order
 * and assigns it through a static setter. The setters write the fields without any checks. The
 * class metadata names the ForSection qualifier, which means at least one of the injected values
 * comes from a binding qualified with it.
 */
package app.di.trips;

import androidx.lifecycle.ViewModelProvider;

import analytics.BackPressedDispatcher;

import app.time.TimeFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class TripDetailEventsFragmentInjector implements MembersInjector<TripDetailEventsFragment> {
    /**
     * Typed as the analytics dispatcher interface, so any implementation of it, such as the
     * listener list in app.backpress, can be supplied.
     */
    private final Provider<BackPressedDispatcher> backPressedClientProvider;

    private final Provider<TimeFormatter> dateTimeHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * The providers are kept as given and are first used when injectMembers runs, not at
     * construction.
     */
    public TripDetailEventsFragmentInjector(Provider<BackPressedDispatcher> backPressedClientProvider,
            Provider<TimeFormatter> dateTimeHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.backPressedClientProvider = backPressedClientProvider;
        this.dateTimeHelperProvider = dateTimeHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(TripDetailEventsFragment instance) {
        // Values are fetched and assigned one at a time, so a failing provider leaves the fields
        // set so far already assigned.
        injectBackPressedClient(instance, backPressedClientProvider.get());
        injectDateTimeHelper(instance, dateTimeHelperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripDetailEventsFragment.backPressedClient")
    public static void injectBackPressedClient(TripDetailEventsFragment instance,
            BackPressedDispatcher backPressedClient) {
        // Static so the field can be set without building the injector.
        instance.backPressedClient = backPressedClient;
    }

    @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripDetailEventsFragment.dateTimeHelper")
    public static void injectDateTimeHelper(TripDetailEventsFragment instance,
            TimeFormatter dateTimeHelper) {
        instance.dateTimeHelper = dateTimeHelper;
    }

    @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripDetailEventsFragment.viewModelFactory")
    public static void injectViewModelFactory(TripDetailEventsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
