/*
 * Sends a push registration token to the backend. An empty token completes at once without any
 * network call. Otherwise it fetches a bearer token, posts the registration token and completes
 * when the response status is OK. Unlike the other managers, errors reach the subscriber without
 * passing through BackendErrorTransformer. Results are observed on the Android main thread.
 */
package com.cyrano.sense.datarepository.remote.manager;

import androidx.annotation.NonNull;

import app.network.api.SenseApiService;

import com.cyrano.sense.data.model.network.exceptions.notification.PostRegistrationTokenException;
import com.cyrano.sense.datarepository.remote.model.notification.RegistrationTokenRequest;
import com.cyrano.sense.datarepository.remote.model.notification.RegistrationTokenResponse;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotificationBackendManagerImpl implements NotificationBackendManager {

    private final AuthorizationTokenHelper authorizationTokenHelper;
    private final SenseApiService networkApi;


    public NotificationBackendManagerImpl(@NonNull AuthorizationTokenHelper authorizationTokenHelper,
                                          @NonNull SenseApiService networkApi) {
        this.authorizationTokenHelper = authorizationTokenHelper;
        this.networkApi = networkApi;
    }

    @Override
    public Completable uploadRegistrationToken(@NonNull String registrationToken) {
        // The token must be non-null; an empty one is skipped, so no bearer token is fetched and
        // nothing is sent.
        if (registrationToken.isEmpty()) {
            return Completable.complete();
        }

        // The request wraps the registration token in a RegistrationTokenRequest. subscribeOn(io)
        // moves the call off the main thread, where the Firebase token callback emits.
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(authorizationToken ->
                        networkApi.registerNotificationToken(authorizationToken, new RegistrationTokenRequest(registrationToken))
                                .subscribeOn(Schedulers.io()))
                .flatMapCompletable((RegistrationTokenResponse response) -> {
                    // Throwing inside flatMapCompletable turns a bad status into an error. On
                    // success, the response body is discarded and only completion is signalled.
                    if (!response.isStatusOk()) {
                        throw new PostRegistrationTokenException(response.getErrorMessage());
                    }
                    return Completable.complete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
