/*
 * Builds TabBarViewModel objects from a Router, an AnalyticsEventsTracker and a
 * RewardsNotificationStore. get() takes one value from each stored provider and passes them in
 * that order to createInstance, which calls the constructor. Every get() call therefore builds a
 * new view model. create is a static shortcut for the constructor.
 */
package app.providers;

import analytics.AnalyticsEventsTracker;

import app.di.singleton.Router;
import preferences.RewardsNotificationStore;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDepsFactory implements Factory<TabBarViewModel> {
    private final Provider<Router> providerOne;
    private final Provider<AnalyticsEventsTracker> providerTwo;
    private final Provider<RewardsNotificationStore> providerThree;

    public ThreeDepsFactory(Provider<Router> providerOne, Provider<AnalyticsEventsTracker> providerTwo, Provider<RewardsNotificationStore> providerThree) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
    }

    @Override
    public TabBarViewModel get() {
        // Providers are read left to right to match the constructor's parameter order. The three
        // types all differ, so the compiler enforces that order.
        return createInstance(this.providerOne.get(), this.providerTwo.get(), this.providerThree.get());
    }

    public static ThreeDepsFactory create(Provider<Router> providerOne, Provider<AnalyticsEventsTracker> providerTwo, Provider<RewardsNotificationStore> providerThree) {
        return new ThreeDepsFactory(providerOne, providerTwo, providerThree);
    }

    /**
     * Lets a caller that already holds the three values build the view model without any
     * providers.
     */
    public static TabBarViewModel createInstance(Router router, AnalyticsEventsTracker analyticsTracker, RewardsNotificationStore rewardNotificationStore) {
        return new TabBarViewModel(router, analyticsTracker, rewardNotificationStore);
    }
}
