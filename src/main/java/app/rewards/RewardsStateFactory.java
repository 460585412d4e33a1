/*
 * Supplies RewardsViewModel objects built from a RewardsSource, a UiStateModel and an
 * AnalyticsEventsTracker. get() takes one value from each provider and passes the three, in that
 * order, to createInstance, which calls the RewardsViewModel constructor. Each call therefore
 * returns a new view model. create is a static alias for the constructor.
 */
package app.rewards;

import analytics.AnalyticsEventsTracker;

import app.provider.Provider;
import app.rewards2.RewardsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import uistate.UiStateModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardsStateFactory implements Factory<RewardsViewModel> {
    private final Provider<RewardsSource> providerOne;
    private final Provider<UiStateModel> providerTwo;
    private final Provider<AnalyticsEventsTracker> providerThree;

    public RewardsStateFactory(Provider<RewardsSource> providerOne, Provider<UiStateModel> providerTwo, Provider<AnalyticsEventsTracker> providerThree) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
    }

    @Override
    public RewardsViewModel get() {
        return createInstance(this.providerOne.get(), this.providerTwo.get(), this.providerThree.get());
    }

    /**
     * Equivalent to calling the constructor; nothing is registered or cached, so two calls give
     * two independent factories that share the same providers.
     */
    public static RewardsStateFactory create(Provider<RewardsSource> providerOne, Provider<UiStateModel> providerTwo, Provider<AnalyticsEventsTracker> providerThree) {
        return new RewardsStateFactory(providerOne, providerTwo, providerThree);
    }

    public static RewardsViewModel createInstance(RewardsSource rewardSource, UiStateModel uiStateModel, AnalyticsEventsTracker analyticsEventsTracker) {
        return new RewardsViewModel(rewardSource, uiStateModel, analyticsEventsTracker);
    }
}
