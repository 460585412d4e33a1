package com.cyrano.sense.datarepository.remote.manager;

import androidx.annotation.NonNull;

import com.cyrano.androidcore.model.User;
import com.cyrano.sense.data.model.RegistrationType;
import com.cyrano.sense.data.model.network.UserSettings;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

/**
 * Manager containing all operations with respect to Users.
 */
public interface UserBackendManager {
    /**
     * Retrieve a user by its authentication identifier.
     * @param isColdStartup passed on to the bearer token lookup
     * @param platformUserId the authentication identifier used to look up the enterprise identifier
     */
    Single<User> getUserProfileByAuthId(boolean isColdStartup, @NonNull String platformUserId);

    /**
     * Retrieve a user by its userId.
     * @param isColdStartup passed on to the bearer token lookup
     * @param userId the user identifier
     */
    Single<User> getUserProfileByUserId(boolean isColdStartup, @NonNull String userId);

    /**
     * Create a new user profile.
     * @param user the user profile to be created
     * @return the server id of the newly created user
     */
    Single<String> createUser(@NonNull User user,
                              @NonNull @RegistrationType String registrationType,
                              boolean shouldSendWelcomeEmail);

    /**
     * Get user notification settings.
     */
    Single<UserSettings> getUserSettings();

    /**
     * Update user profile information.
     * @param user the user profile object containing all information to be updated
     */
    Completable updateUserProfile(@NonNull User user);

    /**
     * Sends the email currently held by the user as the old value and the given email as the new
     * one; a backend AlreadyExists error code surfaces as AlreadyExistsException.
     */
    Completable updateUserEmail(@NonNull User user, @NonNull String email);

    /**
     * Replaces the user's notification settings with the given ones.
     */
    Completable updateUserSettings(@NonNull UserSettings userSettings);

    /**
     * Asks the backend to send the welcome email to the current user.
     */
    Completable sendWelcomeEmail();

    /**
     * Verify that the device session is still active.
     */
    Completable isDeviceActive();

    /**
     * Login user.
     */
    Completable loginUser();

    /**
     * Update the external url of the user avatar.
     * @param url the external url of user avatar
     */
    Completable updateAvatarExtUrl(@NonNull String url);

    /**
     * Upload the user avatar.
     * @param file the file object containing user avatar image
     * @return the url of the uploaded avatar
     */
    Single<String> uploadAvatar(@NonNull File file);

    /**
     * Delete avatar of a user.
     */
    Completable deleteAvatar();

    /**
     * Delete user.
     */
    Completable deleteUser();
}
