/*
 * Contract for sending the device's push registration token to the backend.
 */
package com.cyrano.sense.datarepository.remote.manager;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

public interface NotificationBackendManager {
    Completable uploadRegistrationToken(@NonNull String registrationToken);
}
