/*
 * Signs a string by first obtaining a bearer token and then sending the string's UTF-8 bytes to
 * the backend signing endpoint. It reports the signed token, or any error from either step, to the
 * given callback. The signing call runs on the io scheduler and its result is delivered on the
 * Android main thread. The Disposable returned by subscribe is dropped, which is why the leak and
 * check-result lint warnings are suppressed.
 */
package com.cyrano.sense.datarepository.remote.manager;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import app.network.api.SenseApiService;

import com.melriro.mobile.android.common.Result;
import com.melriro.mobile.android.common.ResultCallback;
import com.melriro.mobile.android.common.TokenSigner;
import com.cyrano.sense.datarepository.remote.model.tokensigner.UnsignedTokenRequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okio.ByteString;

/**
 * Implementation of the TokenSigner interface.
 *
 * Signs data through the backend token signing endpoint.
 */
public class TokenSignerImpl implements TokenSigner {

    private final SenseApiService tokenSignerApi;
    private final AuthorizationTokenHelper authorizationTokenHelper;

    public TokenSignerImpl(@NonNull SenseApiService tokenSignerApi,
                           @NonNull AuthorizationTokenHelper authorizationTokenHelper) {
        this.tokenSignerApi = tokenSignerApi;
        this.authorizationTokenHelper = authorizationTokenHelper;
    }

    @Override
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void sign(@NonNull String data, @NonNull ResultCallback<String> callback) {
        // The token is always requested with false for the cold-startup flag. An error from the
        // token lookup skips the signing call and, like a signing failure, goes to the FAILURE
        // branch, so the callback runs exactly once either way.
        authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> tokenSignerApi
                        .signToken(bearerToken, new UnsignedTokenRequestBody(ByteString.encodeUtf8(data)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(signTokenResponse -> callback.execute(Result.Companion.SUCCESS(signTokenResponse.getSignedToken())),
                        throwable -> callback.execute(Result.Companion.FAILURE(throwable)));
    }
}
