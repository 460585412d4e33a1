/*
 * Produces CashbackDonationFragmentViewModel objects from five dependencies: a UiStateModel, a
 * CashbackDonationUseCase, a ViewStateHandler, an AnalyticsEventsTracker and a SnackbarViewModel.
 * The constructor stores one provider per dependency. get() asks each provider for a value and
 * forwards the values, in that order, to the static createInstance, which calls the view model's
 * constructor. The static create method only wraps the constructor, so either one can build the
 * factory.
 */
package app.rewards;

import app.provider.Provider;
import app.reward2.CashbackDonationUseCase;
import app.viewmodel.SnackbarViewModel;

import analytics.AnalyticsEventsTracker;

import com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.viewstate.ViewStateHandler;

import uistate.UiStateModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CashbackDonationFragmentViewModelFactory implements Factory<CashbackDonationFragmentViewModel> {
    private final Provider<UiStateModel> providerOne;
    private final Provider<CashbackDonationUseCase> providerTwo;
    private final Provider<ViewStateHandler> providerThree;
    private final Provider<AnalyticsEventsTracker> providerFour;
    private final Provider<SnackbarViewModel> providerFive;

    public CashbackDonationFragmentViewModelFactory(Provider<UiStateModel> providerOne, Provider<CashbackDonationUseCase> providerTwo, Provider<ViewStateHandler> providerThree, Provider<AnalyticsEventsTracker> providerFour, Provider<SnackbarViewModel> providerFive) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
        this.providerFive = providerFive;
    }

    @Override
    public CashbackDonationFragmentViewModel get() {
        // Providers are read from first to fifth, which is also the order in which they build
        // values if they create them on demand. A failing provider stops the call before the view
        // model is constructed, and each successful call returns a new view model.
        return createInstance(this.providerOne.get(), this.providerTwo.get(), this.providerThree.get(), this.providerFour.get(), this.providerFive.get());
    }

    public static CashbackDonationFragmentViewModelFactory create(Provider<UiStateModel> providerOne, Provider<CashbackDonationUseCase> providerTwo, Provider<ViewStateHandler> providerThree, Provider<AnalyticsEventsTracker> providerFour, Provider<SnackbarViewModel> providerFive) {
        return new CashbackDonationFragmentViewModelFactory(providerOne, providerTwo, providerThree, providerFour, providerFive);
    }

    /**
     * Static, so code that already holds the five values can build the view model without
     * providers.
     */
    public static CashbackDonationFragmentViewModel createInstance(UiStateModel uiStateModel, CashbackDonationUseCase cashbackDonationUseCase, ViewStateHandler viewStateHandler, AnalyticsEventsTracker analyticsEventsTracker, SnackbarViewModel snackbarViewModel) {
        return new CashbackDonationFragmentViewModel(uiStateModel, cashbackDonationUseCase, viewStateHandler, analyticsEventsTracker, snackbarViewModel);
    }
}
