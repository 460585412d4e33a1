/*
 * Creates RewardsFragmentViewModel objects from a RewardsSource, a UiStateModel, a Router, an
 * ImmediateFetchManager, a PermissionHelper, a UserRepository and an InsuranceConnectStatusLoader.
 * The constructor keeps a provider for each one. get() pulls one value from every provider in
 * declaration order, and createInstance passes them unchanged to the view model constructor. get()
 * never caches, so repeated calls return distinct view models.
 */
package app.rewards;

import app.di.singleton.Router;
import app.insurance2.InsuranceConnectStatusLoader;
import app.permission.PermissionHelper;
import app.provider.Provider;
import app.rewards2.RewardsSource;

import com.cyrano.sense.rewards.viewmodels.RewardsFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fetch.ImmediateFetchManager;

import user.UserRepository;

import uistate.UiStateModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardsFragmentViewModelFactory implements Factory<RewardsFragmentViewModel> {
    private final Provider<RewardsSource> providerOne;
    private final Provider<UiStateModel> providerTwo;
    private final Provider<Router> providerThree;
    private final Provider<ImmediateFetchManager> providerFour;
    private final Provider<PermissionHelper> providerFive;
    private final Provider<UserRepository> providerSix;
    private final Provider<InsuranceConnectStatusLoader> providerSeven;

    /**
     * All seven provider types differ, so passing them in the wrong order is a compile error
     * rather than a silent miswiring.
     */
    public RewardsFragmentViewModelFactory(Provider<RewardsSource> providerOne, Provider<UiStateModel> providerTwo, Provider<Router> providerThree, Provider<ImmediateFetchManager> providerFour, Provider<PermissionHelper> providerFive, Provider<UserRepository> providerSix, Provider<InsuranceConnectStatusLoader> providerSeven) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
        this.providerFive = providerFive;
        this.providerSix = providerSix;
        this.providerSeven = providerSeven;
    }

    @Override
    public RewardsFragmentViewModel get() {
        // If any provider throws, the providers after it are not called and no view model is
        // created, although the ones before it may already have built their values.
        return createInstance(this.providerOne.get(), this.providerTwo.get(), this.providerThree.get(), this.providerFour.get(), this.providerFive.get(), this.providerSix.get(), this.providerSeven.get());
    }

    public static RewardsFragmentViewModelFactory create(Provider<RewardsSource> providerOne, Provider<UiStateModel> providerTwo, Provider<Router> providerThree, Provider<ImmediateFetchManager> providerFour, Provider<PermissionHelper> providerFive, Provider<UserRepository> providerSix, Provider<InsuranceConnectStatusLoader> providerSeven) {
        return new RewardsFragmentViewModelFactory(providerOne, providerTwo, providerThree, providerFour, providerFive, providerSix, providerSeven);
    }

    /**
     * Usable directly when the seven dependencies are already at hand; the fetch manager is passed
     * fourth, after the Router, exactly as the view model constructor expects.
     */
    public static RewardsFragmentViewModel createInstance(RewardsSource rewardSource, UiStateModel uiStateModel, Router router, ImmediateFetchManager fetchManager, PermissionHelper permissionHelper, UserRepository userRepository, InsuranceConnectStatusLoader insuranceConnectStatusLoader) {
        return new RewardsFragmentViewModel(rewardSource, uiStateModel, router, fetchManager, permissionHelper, userRepository, insuranceConnectStatusLoader);
    }
}
