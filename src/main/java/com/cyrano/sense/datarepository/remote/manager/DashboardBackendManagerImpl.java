/*
 * Loads the dashboard from the backend in three steps: fetch a bearer token, call the dashboard
 * endpoint with it, and reject any non-OK status as GetDashboardException. Token, network and
 * status errors all pass through BackendErrorTransformer before reaching the subscriber on the
 * Android main thread.
 */
package com.cyrano.sense.datarepository.remote.manager;

import androidx.annotation.NonNull;

import app.network.api.SenseApiService;

import com.cyrano.sense.data.model.network.exceptions.dashboard.GetDashboardException;
import com.cyrano.sense.datarepository.remote.model.dashboard.GetDashboardResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.state2.BackendErrorTransformer;

public class DashboardBackendManagerImpl implements DashboardBackendManager {

    private final AuthorizationTokenHelper authorizationTokenHelper;
    private final SenseApiService dashboardApi;
    private final BackendErrorTransformer backendErrorTransformer;

    public DashboardBackendManagerImpl(
            @NonNull AuthorizationTokenHelper authorizationTokenHelper,
            @NonNull SenseApiService dashboardApi,
            @NonNull BackendErrorTransformer backendErrorTransformer) {
        this.authorizationTokenHelper = authorizationTokenHelper;
        this.dashboardApi = dashboardApi;
        this.backendErrorTransformer = backendErrorTransformer;
    }

    @Override
    public Single<GetDashboardResponse> getDashboard() {
        // Each subscription fetches a new token and makes a new request. The inner subscribeOn(io)
        // keeps the network call off the main thread, where the Firebase token callback emits.
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(authorizationToken -> dashboardApi.getDashboard(authorizationToken)
                        .subscribeOn(Schedulers.io()))
                .map(response -> {
                    // Placed before compose so that status failures reach the error transformer
                    // just as network errors do.
                    if (!response.isStatusOk()) {
                        throw new GetDashboardException(response.getErrorMessage());
                    }
                    return response;
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
