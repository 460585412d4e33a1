/*
 * Builds WalletFragmentViewModel objects from ten dependencies: user data, rewards, UI state,
 * notification storage, analytics, preferences, time formatting, data fetching, feature flags and
 * connectivity. The constructor stores one provider for each. get() pulls a value from all ten in
 * declaration order, and createInstance passes them to the view model constructor in the same
 * order. Nothing is cached, so every get() call returns a new WalletFragmentViewModel.
 */
package app.rewards;

import app.config.FeatureFlags;
import connectivity.ConnectivityMonitor;
import preferences.RewardsNotificationStore;
import app.provider.Provider;
import app.rewards2.RewardsSource;
import app.time.TimeFormatter;

import com.cyrano.sense.datarepository.local.preferences.PreferencesManager;
import com.cyrano.sense.rewards.viewmodels.WalletFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fetch.ImmediateFetchManager;

import user.UserRepository;

import uistate.UiStateModel;

import analytics.AnalyticsEventsTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletFragmentViewModelFactory implements Factory<WalletFragmentViewModel> {
    /**
     * Fields are named by position, not by meaning: providerOne is the UserRepository,
     * providerEight the ImmediateFetchManager and providerTen the ConnectivityMonitor. Adding a
     * dependency means changing the fields, the constructor, create, get() and createInstance
     * together.
     */
    private final Provider<UserRepository> providerOne;
    private final Provider<RewardsSource> providerTwo;
    private final Provider<UiStateModel> providerThree;
    private final Provider<RewardsNotificationStore> providerFour;
    private final Provider<AnalyticsEventsTracker> providerFive;
    private final Provider<PreferencesManager> providerSix;
    private final Provider<TimeFormatter> providerSeven;
    private final Provider<ImmediateFetchManager> providerEight;
    private final Provider<FeatureFlags> providerNine;
    private final Provider<ConnectivityMonitor> providerTen;

    /**
     * Each of the ten parameters has a distinct provider type, so the compiler rejects a call with
     * two providers swapped.
     */
    public WalletFragmentViewModelFactory(Provider<UserRepository> providerOne, Provider<RewardsSource> providerTwo, Provider<UiStateModel> providerThree, Provider<RewardsNotificationStore> providerFour, Provider<AnalyticsEventsTracker> providerFive, Provider<PreferencesManager> providerSix, Provider<TimeFormatter> providerSeven, Provider<ImmediateFetchManager> providerEight, Provider<FeatureFlags> providerNine, Provider<ConnectivityMonitor> providerTen) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
        this.providerFive = providerFive;
        this.providerSix = providerSix;
        this.providerSeven = providerSeven;
        this.providerEight = providerEight;
        this.providerNine = providerNine;
        this.providerTen = providerTen;
    }

    @Override
    public WalletFragmentViewModel get() {
        // The ten get() calls run in order. An exception from one skips the rest and the view
        // model is not built, though earlier providers may already have created their values.
        return createInstance(this.providerOne.get(), this.providerTwo.get(), this.providerThree.get(), this.providerFour.get(), this.providerFive.get(), this.providerSix.get(), this.providerSeven.get(), this.providerEight.get(), this.providerNine.get(), this.providerTen.get());
    }

    public static WalletFragmentViewModelFactory create(Provider<UserRepository> providerOne, Provider<RewardsSource> providerTwo, Provider<UiStateModel> providerThree, Provider<RewardsNotificationStore> providerFour, Provider<AnalyticsEventsTracker> providerFive, Provider<PreferencesManager> providerSix, Provider<TimeFormatter> providerSeven, Provider<ImmediateFetchManager> providerEight, Provider<FeatureFlags> providerNine, Provider<ConnectivityMonitor> providerTen) {
        return new WalletFragmentViewModelFactory(providerOne, providerTwo, providerThree, providerFour, providerFive, providerSix, providerSeven, providerEight, providerNine, providerTen);
    }

    /**
     * The ImmediateFetchManager is passed under the name fetchDataUseCase and the UserRepository
     * as repository. Both keep their declared types, so only the names differ from the fields that
     * feed them.
     */
    public static WalletFragmentViewModel createInstance(UserRepository repository, RewardsSource rewardSource, UiStateModel uiStateModel, RewardsNotificationStore rewardsNotificationStore, AnalyticsEventsTracker analyticsEventsTracker, PreferencesManager preferencesManager, TimeFormatter timeFormatter, ImmediateFetchManager fetchDataUseCase, FeatureFlags featureFlags, ConnectivityMonitor connectivityMonitor) {
        return new WalletFragmentViewModel(repository, rewardSource, uiStateModel, rewardsNotificationStore, analyticsEventsTracker, preferencesManager, timeFormatter, fetchDataUseCase, featureFlags, connectivityMonitor);
    }
}
