/*
 * Wraps two phone-verification backend calls, deleting the phone number and verifying a code, as
 * RxJava Completables. Both methods follow the same chain: get a bearer token from
 * AuthorizationTokenHelper with getBearerToken(false), pass it to the matching SenseApiService
 * call on the io scheduler, and turn the response status into completion or a typed exception.
 * Every error then goes through the shared BackendErrorTransformer, and the outcome is delivered
 * on the Android main thread. The three collaborators are injected once and held in final fields.
 */
package com.cyrano.sense.datarepository.remote.manager;

import androidx.annotation.NonNull;

import app.network.api.SenseApiService;

import com.cyrano.sense.data.model.network.exceptions.verification.CodeVerificationException;
import com.cyrano.sense.data.model.network.exceptions.verification.DeleteVerificationException;
import com.cyrano.sense.data.model.network.exceptions.verification.VerificationCodeInvalidException;
import com.cyrano.sense.data.model.network.exceptions.verification.VerificationCodeNotFoundException;
import com.cyrano.sense.data.model.network.exceptions.verification.VerificationRequestExpiredException;
import com.cyrano.sense.datarepository.remote.model.Error;
import com.cyrano.sense.datarepository.remote.model.verification.CodeVerificationResponse;
import com.cyrano.sense.datarepository.remote.model.verification.PhoneNumberDeleteResponse;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.state2.BackendErrorTransformer;

public class VerificationBackendManagerImpl implements VerificationBackendManager {

    private final AuthorizationTokenHelper authorizationTokenHelper;
    private final SenseApiService networkApi;
    private final BackendErrorTransformer backendErrorTransformer;

    public VerificationBackendManagerImpl(
            @NonNull AuthorizationTokenHelper authorizationTokenHelper,
            @NonNull SenseApiService networkApi,
            @NonNull BackendErrorTransformer backendErrorTransformer
    ) {

        this.authorizationTokenHelper = authorizationTokenHelper;
        this.networkApi = networkApi;
        this.backendErrorTransformer = backendErrorTransformer;
    }

    @Override
    public Completable deletePhoneNumber() {
        return
                authorizationTokenHelper.getBearerToken(false)
                .flatMap(authToken -> networkApi.deletePhoneNumber(authToken)
                        .subscribeOn(Schedulers.io()))
                .flatMapCompletable((PhoneNumberDeleteResponse response) -> {
                    // An OK status completes with no value. Otherwise RxJava catches the
                    // DeleteVerificationException thrown inside flatMapCompletable and emits it as
                    // onError; its message comes from getErrorMessage(), which is "Unknown error"
                    // when no error object was parsed.
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    } else {
                        throw new DeleteVerificationException(response.getErrorMessage());
                    }
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable verifyCode(@NonNull String code) {
        return
                authorizationTokenHelper.getBearerToken(false)
                .flatMap(authToken -> networkApi.verifyPhoneCode(authToken, code)
                        .subscribeOn(Schedulers.io()))
                .flatMapCompletable((CodeVerificationResponse response) -> {
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    } else {
                        Error error = response.getError();
                        if (error != null) {
                            // Maps the backend error code to a specific exception: for example,
                            // code "Expired" becomes VerificationRequestExpiredException carrying
                            // the error's description. Matching is exact and case-sensitive, and
                            // the switch has no default, so any other code falls out to the
                            // generic exception below.
                            switch (error.getErrorCode()) {
                                case "NotFound":
                                    throw new VerificationCodeNotFoundException(error.getDescription());

                                case "Expired":
                                    throw new VerificationRequestExpiredException(error.getDescription());

                                case "InvalidCode":
                                    throw new VerificationCodeInvalidException(error.getDescription());
                            }
                        }

                        // Reached when the response has no error object or its code matched none
                        // of the three cases.
                        throw new CodeVerificationException(response.getErrorMessage());
                    }
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
