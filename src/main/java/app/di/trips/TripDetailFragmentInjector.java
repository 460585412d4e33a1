/*
 * Injects TripDetailFragment with a map fragment, a back-press dispatcher and a view model
 * factory, in that order. injectMembers fetches each value from its provider on every call. The
 * map fragment is assigned directly, while the other two go through static setters that can also
 * be called separately.
 */
package app.di.trips;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.BackPressedDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class TripDetailFragmentInjector implements MembersInjector<TripDetailFragment> {
    /**
     * Supplies a plain Fragment, so the concrete map fragment type depends on the provider's
     * binding.
     */
    private final Provider<Fragment> mapFragmentProvider;

    private final Provider<BackPressedDispatcher> backPressedClientProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * The constructor parameter order matches the order in which injectMembers uses the providers.
     */
    public TripDetailFragmentInjector(Provider<Fragment> mapFragmentProvider,
            Provider<BackPressedDispatcher> backPressedClientProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.mapFragmentProvider = mapFragmentProvider;
        this.backPressedClientProvider = backPressedClientProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The map fragment is a field of BaseMapFragment, so it is injected along with this
     * fragment's own fields.
     */
    @Override
    public void injectMembers(TripDetailFragment instance) {
        instance.mapFragment = mapFragmentProvider.get();
        // The dispatcher and the factory are fetched only after the map fragment has been
        // assigned, so a failure in either leaves the map fragment already set.
        injectBackPressedClient(instance, backPressedClientProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripDetailFragment.backPressedClient")
    public static void injectBackPressedClient(TripDetailFragment instance,
            BackPressedDispatcher backPressedClient) {
        // Assigns without checks; whatever the caller passes, including null, is stored as given.
        instance.backPressedClient = backPressedClient;
    }

    @InjectedFieldSignature("com.cyrano.sense.trips.fragments.TripDetailFragment.viewModelFactory")
    public static void injectViewModelFactory(TripDetailFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        // Writes the factory the fragment uses to build its view models.
        instance.viewModelFactory = viewModelFactory;
    }
}
