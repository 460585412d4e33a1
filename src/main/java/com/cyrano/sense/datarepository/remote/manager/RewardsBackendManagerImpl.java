/*
 * Implements the rewards requests on one shared pipeline. Each call fetches a bearer token and
 * calls its SenseApiService endpoint with it on an io thread. The response is checked with
 * isStatusOk, and a failed status throws GetRewardsException carrying the backend's error message.
 * Errors then go through BackendErrorTransformer, and results are delivered on the Android main
 * thread. All four methods use GetRewardsException, so callers cannot tell which request failed
 * from the exception type alone.
 */
package com.cyrano.sense.datarepository.remote.manager;

import androidx.annotation.NonNull;

import app.network.api.SenseApiService;

import com.cyrano.sense.data.model.network.exceptions.rewards.GetRewardsException;
import com.cyrano.sense.datarepository.remote.rewards.model.GetEarnedRewardsResponse;
import com.cyrano.sense.datarepository.remote.rewards.model.GetRewardsListResponse;
import com.cyrano.sense.datarepository.remote.rewards.model.RedeemRewardResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.state2.BackendErrorTransformer;

public class RewardsBackendManagerImpl implements RewardsBackendManager {

    private final AuthorizationTokenHelper authorizationTokenHelper;
    private final SenseApiService rewardsApi;
    private final BackendErrorTransformer backendErrorTransformer;

    public RewardsBackendManagerImpl(@NonNull AuthorizationTokenHelper authorizationTokenHelper,
                                          @NonNull SenseApiService rewardsApi,
                                          @NonNull BackendErrorTransformer backendErrorTransformer) {
        this.authorizationTokenHelper = authorizationTokenHelper;
        this.rewardsApi = rewardsApi;
        this.backendErrorTransformer = backendErrorTransformer;
    }

    @Override
    public Single<GetEarnedRewardsResponse> getEarnedRewards() {
        // Nothing is sent until subscription, and each subscription fetches a new token and
        // repeats the request.
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(authorizationToken -> rewardsApi.getEarnedRewards(authorizationToken)
                        .subscribeOn(Schedulers.io()))
                .map(response -> {
                    // Placing the status check before compose lets bad-status failures reach the
                    // error transformer just as network errors do.
                    if (!response.isStatusOk()) {
                        throw new GetRewardsException(response.getErrorMessage());
                    }
                    return response;
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<RedeemRewardResponse> getRedeemedReward(int redeemId) {
        // The redeem id goes to the API unchanged. A bad status is reported as
        // GetRewardsException, like the other methods here.
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(authorizationToken -> rewardsApi.getRedeemedReward(authorizationToken, redeemId)
                        .subscribeOn(Schedulers.io()))
                .map(response -> {
                    if (!response.isStatusOk()) {
                        throw new GetRewardsException(response.getErrorMessage());
                    }
                    return response;
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<GetRewardsListResponse> getRewardsList() {
        // Same token, request and status-check sequence as getEarnedRewards, for the list of
        // available rewards.
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(authorizationToken -> rewardsApi.getRewardsList(authorizationToken)
                        .subscribeOn(Schedulers.io()))
                .map(response -> {
                    if (!response.isStatusOk()) {
                        throw new GetRewardsException(response.getErrorMessage());
                    }
                    return response;
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<RedeemRewardResponse> redeemReward(int rewardId) {
        // Each subscription sends a new redemption request, so resubscribing or retrying this
        // Single calls the redeem endpoint again with the same reward id.
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(authorizationToken -> rewardsApi.redeemReward(authorizationToken, rewardId)
                        .subscribeOn(Schedulers.io()))
                .map(response -> {
                    // A response with a bad status becomes an error, so a caller's success path
                    // only sees responses the backend marked OK.
                    if (!response.isStatusOk()) {
                        throw new GetRewardsException(response.getErrorMessage());
                    }
                    return response;
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
