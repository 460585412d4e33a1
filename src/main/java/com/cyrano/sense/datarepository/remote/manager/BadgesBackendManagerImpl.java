/*
 * Fetches badges from the backend. It obtains a bearer token, calls the API with it and turns a
 * non-OK status into GetBadgesException. Every error then passes through the shared
 * BackendErrorTransformer, and the result is delivered on the Android main thread.
 */
package com.cyrano.sense.datarepository.remote.manager;

import androidx.annotation.NonNull;

import app.network.api.SenseApiService;

import com.cyrano.sense.data.model.network.exceptions.badges.GetBadgesException;
import com.cyrano.sense.datarepository.remote.badges.GetBadgesResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.state2.BackendErrorTransformer;

public class BadgesBackendManagerImpl implements BadgesBackendManager {

    private final AuthorizationTokenHelper authorizationTokenHelper;
    private final SenseApiService badgesApi;
    private final BackendErrorTransformer backendErrorTransformer;

    public BadgesBackendManagerImpl(
            @NonNull AuthorizationTokenHelper authorizationTokenHelper,
            @NonNull SenseApiService badgesApi,
            @NonNull BackendErrorTransformer backendErrorTransformer) {
        this.authorizationTokenHelper = authorizationTokenHelper;
        this.badgesApi = badgesApi;
        this.backendErrorTransformer = backendErrorTransformer;
    }

    @Override
    public Single<GetBadgesResponse> getBadges() {
        // Nothing runs until subscription. The token Single emits on the main thread, so the inner
        // subscribeOn moves the network call onto an io thread. The outer subscribeOn only affects
        // where the token request starts.
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(authorizationToken -> badgesApi.getBadges(authorizationToken)
                        .subscribeOn(Schedulers.io()))
                .map(response -> {
                    // Throwing here turns a response with a bad status into an error, which then
                    // passes through the transformer below like network errors.
                    if (!response.isStatusOk()) {
                        throw new GetBadgesException(response.getErrorMessage());
                    }
                    return response;
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
