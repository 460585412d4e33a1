/*
 * Builds RewardDetailFragmentViewModel objects from seven dependencies: a Context, a
 * RewardRepositoryHolder, a RewardProgressUseCase, an InsuranceConnectStatusLoader, a
 * UiStateModel, a UserRepository and a RewardTypeMapper. The constructor stores one provider per
 * dependency. get() reads them in that order and passes the values to createInstance, which
 * invokes the view model constructor. Every get() call creates a separate view model.
 */
package app.rewards;

import android.content.Context;

import app.insurance2.InsuranceConnectStatusLoader;
import app.provider.Provider;
import app.reward2.RewardProgressUseCase;
import app.reward2.RewardRepositoryHolder;
import mapper.RewardTypeMapper;

import com.cyrano.sense.rewards.viewmodels.RewardDetailFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import user.UserRepository;

import uistate.UiStateModel;

@ScopeMetadata
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class RewardDetailFragmentViewModelFactory implements Factory<RewardDetailFragmentViewModel> {
    private final Provider<Context> providerOne;
    private final Provider<RewardRepositoryHolder> providerTwo;
    private final Provider<RewardProgressUseCase> providerThree;
    private final Provider<InsuranceConnectStatusLoader> providerFour;
    private final Provider<UiStateModel> providerFive;
    private final Provider<UserRepository> providerSix;
    private final Provider<RewardTypeMapper> providerSeven;

    /**
     * Seven providers in a fixed order. Each position has a different type, so a misordered call
     * fails to compile instead of wiring the wrong value.
     */
    public RewardDetailFragmentViewModelFactory(Provider<Context> providerOne, Provider<RewardRepositoryHolder> providerTwo, Provider<RewardProgressUseCase> providerThree, Provider<InsuranceConnectStatusLoader> providerFour, Provider<UiStateModel> providerFive, Provider<UserRepository> providerSix, Provider<RewardTypeMapper> providerSeven) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
        this.providerFive = providerFive;
        this.providerSix = providerSix;
        this.providerSeven = providerSeven;
    }

    @Override
    public RewardDetailFragmentViewModel get() {
        // All seven get() calls run on every request, so the Context and repositories are fetched
        // again for each view model. If a provider returns a cached object, view models built here
        // share it.
        return createInstance(this.providerOne.get(), this.providerTwo.get(), this.providerThree.get(), this.providerFour.get(), this.providerFive.get(), this.providerSix.get(), this.providerSeven.get());
    }

    public static RewardDetailFragmentViewModelFactory create(Provider<Context> providerOne, Provider<RewardRepositoryHolder> providerTwo, Provider<RewardProgressUseCase> providerThree, Provider<InsuranceConnectStatusLoader> providerFour, Provider<UiStateModel> providerFive, Provider<UserRepository> providerSix, Provider<RewardTypeMapper> providerSeven) {
        return new RewardDetailFragmentViewModelFactory(providerOne, providerTwo, providerThree, providerFour, providerFive, providerSix, providerSeven);
    }

    /**
     * Parameter order matches the view model constructor one to one; the last argument is the
     * RewardTypeMapper, named mapper here.
     */
    public static RewardDetailFragmentViewModel createInstance(Context context, RewardRepositoryHolder rewardRepositoryHolder, RewardProgressUseCase rewardProgressUseCase, InsuranceConnectStatusLoader insuranceConnectStatusLoader, UiStateModel uiStateModel, UserRepository userRepository, RewardTypeMapper mapper) {
        return new RewardDetailFragmentViewModel(context, rewardRepositoryHolder, rewardProgressUseCase, insuranceConnectStatusLoader, uiStateModel, userRepository, mapper);
    }
}
