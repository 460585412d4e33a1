package com.cyrano.sense.datarepository.remote.manager;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

/**
 * Interface for verification operations with the backend.
 */
public interface VerificationBackendManager {

    /**
     * Verify the user's phone number with the given code.
     * @param code the verification code
     */
    Completable verifyCode(@NonNull String code);

    /**
     * Delete the user's phone number.
     */
    Completable deletePhoneNumber();
}
