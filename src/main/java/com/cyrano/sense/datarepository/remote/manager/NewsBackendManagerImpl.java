/*
 * Fetches rewards news for a given slug. It gets a bearer token, calls the news endpoint with that
 * token and the slug, and treats a non-OK status as GetRewardsException. Every error passes
 * through BackendErrorTransformer, and the subscriber receives the result on the Android main
 * thread.
 */
package com.cyrano.sense.datarepository.remote.manager;

import androidx.annotation.NonNull;

import app.network.api.SenseApiService;

import com.cyrano.sense.data.model.network.exceptions.rewards.GetRewardsException;
import com.cyrano.sense.datarepository.remote.model.rewards.GetRewardsNewsResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.state2.BackendErrorTransformer;

public class NewsBackendManagerImpl implements NewsBackendManager {

    private final AuthorizationTokenHelper authorizationTokenHelper;
    private final SenseApiService rewardsApi;
    private final BackendErrorTransformer backendErrorTransformer;

    public NewsBackendManagerImpl(@NonNull AuthorizationTokenHelper authorizationTokenHelper,
                                          @NonNull SenseApiService rewardsApi,
                                          @NonNull BackendErrorTransformer backendErrorTransformer) {
        this.authorizationTokenHelper = authorizationTokenHelper;
        this.rewardsApi = rewardsApi;
        this.backendErrorTransformer = backendErrorTransformer;
    }

    @Override
    public Single<GetRewardsNewsResponse> getRewardsNews(String slug) {
        // The slug is captured by the lambda and sent unchanged with each request. Each
        // subscription repeats both the token fetch and the call.
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(authorizationToken ->
                         rewardsApi.getRewardsNews(authorizationToken, slug)
                        .subscribeOn(Schedulers.io()))
                .map(response -> {
                    // A response with a bad status becomes an error carrying the backend's
                    // message, so subscribers never see it as a success.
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
