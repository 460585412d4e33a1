/*
 * Runs user operations against the backend, each returned as an RxJava Single or Completable.
 * Every public method follows the same path: fetch a bearer token, call one endpoint with it, and
 * check the response status. A non-ok response becomes a specific exception, and the chain then
 * passes through backendErrorTransformer, runs on the io scheduler and is observed on the Android
 * main thread. A profile lookup by auth id chains two calls, resolving the enterprise id first and
 * then the profile. Request bodies for create, email update and profile update are built when the
 * method is called, not when the result is subscribed to.
 */
package com.cyrano.sense.datarepository.remote.manager;

import androidx.annotation.NonNull;

import app.network.api.SenseApiService;

import com.cyrano.androidcore.model.User;
import com.cyrano.core.data.model.exception.AlreadyExistsException;
import com.cyrano.core.data.model.exception.ExpiredSessionException;
import com.cyrano.core.data.model.exception.InvalidContentException;
import com.cyrano.sense.data.model.RegistrationType;
import com.cyrano.sense.data.model.network.UserAvatarExtUrlBody;
import com.cyrano.sense.data.model.network.UserNotificationSettingsRequest;
import com.cyrano.sense.data.model.network.UserSettings;
import com.cyrano.sense.data.model.network.exceptions.GetEnterpriseIdException;
import com.cyrano.sense.data.model.network.exceptions.user.CreateUserException;
import com.cyrano.sense.data.model.network.exceptions.user.DeleteUserException;
import com.cyrano.sense.data.model.network.exceptions.user.GetUserProfileException;
import com.cyrano.sense.data.model.network.exceptions.user.GetUserSettingsException;
import com.cyrano.sense.data.model.network.exceptions.user.LoginUserException;
import com.cyrano.sense.data.model.network.exceptions.user.SendWelcomeEmailException;
import com.cyrano.sense.data.model.network.exceptions.user.UpdateUserProfileException;
import com.cyrano.sense.data.model.network.exceptions.user.UpdateUserSettingsException;
import com.cyrano.sense.data.model.network.exceptions.user.UploadAvatarException;
import com.cyrano.sense.datarepository.remote.model.Error;
import com.cyrano.sense.datarepository.remote.model.user.EmailUpdate;
import com.cyrano.sense.datarepository.remote.model.user.UserBody;
import com.cyrano.sense.datarepository.remote.model.user.UserCreate;
import com.cyrano.sense.datarepository.remote.model.user.UserUpdate;

import app.state2.BackendErrorTransformer;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import app.mapper.UserMapper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Users manager implementation.
 */
public class UserBackendManagerImpl implements UserBackendManager {

    private final SenseApiService userApi;
    private final AuthorizationTokenHelper authorizationTokenHelper;

    /**
     * Shared by every operation; it is applied through compose after the status check, so it sees
     * the exceptions thrown here as well as network errors.
     */
    private final BackendErrorTransformer backendErrorTransformer;

    /**
     * Converts the user object from a profile response into the app's User model; only
     * getUserProfile uses it.
     */
    private final UserMapper userMapper;

    public UserBackendManagerImpl(@NonNull AuthorizationTokenHelper authorizationTokenHelper,
                                  @NonNull SenseApiService userApi,
                                  @NonNull BackendErrorTransformer backendErrorTransformer,
                                  @NonNull UserMapper userMapper) {
        this.authorizationTokenHelper = authorizationTokenHelper;
        this.userApi = userApi;
        this.backendErrorTransformer = backendErrorTransformer;
        this.userMapper = userMapper;
    }

    /**
     * Resolves an auth-platform user id into the enterprise id that the profile endpoint expects;
     * it is the first of the two calls made by getUserProfileByAuthId.
     */
    private Single<String> getEnterpriseId(@NonNull String bearerToken, @NonNull String platformUserId) {
        return userApi.getEnterpriseId(bearerToken, platformUserId)
                .map(response -> {
                    // Throwing inside map turns a non-ok response into an onError of this Single,
                    // so the chained profile call is never made.
                    if (!response.isStatusOk()) {
                        throw new GetEnterpriseIdException(response.getErrorMessage());
                    }
                    return response.getEnterpriseId();
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches and maps a profile for an id. Both lookup methods end here, which gives them the
     * same error type and threading.
     */
    private Single<User> getUserProfile(@NonNull String bearerToken,
                                              @NonNull String enterpriseId) {
        return userApi.getUserProfile(bearerToken, enterpriseId)
                .map(response -> {
                    // A response that reports ok but carries no user is treated as a failure too,
                    // so the mapper is never handed a null user.
                    if (!response.isStatusOk() || response.getUser() == null) {
                        throw new GetUserProfileException(response.getErrorMessage());
                    }
                    return userMapper.map(response.getUser());
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The transformer and schedulers are applied inside each inner call, so an error from the
     * token lookup itself is not passed through backendErrorTransformer here.
     */
    @Override
    public Single<User> getUserProfileByAuthId(boolean isColdStartup, @NonNull String platformUserId) {
        return authorizationTokenHelper.getBearerToken(isColdStartup)
                .flatMap(bearerToken ->
                        getEnterpriseId(bearerToken, platformUserId)
                                .flatMap((enterpriseId) -> getUserProfile(bearerToken, enterpriseId)));
    }

    @Override
    public Single<User> getUserProfileByUserId(boolean isColdStartup, @NonNull String userId) {
        // The user id goes straight into the enterpriseId parameter of getUserProfile, so no
        // enterprise-id lookup is made on this path.
        return authorizationTokenHelper.getBearerToken(isColdStartup)
                .flatMap(bearerToken -> getUserProfile(bearerToken, userId));
    }

    /**
     * Creates the user and emits the server id from the response. A failure is split by error
     * code: InvalidContent becomes InvalidContentException, and any other code, or a missing error
     * object, becomes CreateUserException.
     */
    @Override
    public Single<String> createUser(@NonNull User user,
                                     @NonNull @RegistrationType String registrationType,
                                     boolean shouldSendWelcomeEmail) {
        // Copies only these fields from the User, plus the registration type and welcome-email
        // flag. Other fields on the User are not sent.
        UserCreate userCreate = new UserCreate(user.getFirstName(), user.getLastName(), user.getEmail(),
                user.getPhone(), registrationType, user.getTitle(), shouldSendWelcomeEmail);
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken ->
                        userApi.createUser(bearerToken, new UserBody<>(userCreate))
                                .subscribeOn(Schedulers.io()))
                .map(response -> {
                    if (response.isStatusOk()) {
                        return response.getUserId();
                    }
                    Error error = response.getError();
                    // The code is compared as an exact, case-sensitive string. Comparing on the
                    // literal also covers a null error code without extra checks.
                    if (error != null && "InvalidContent".equals(error.getErrorCode())) {
                        throw new InvalidContentException(response.getErrorMessage());
                    } else {
                        throw new CreateUserException(response.getErrorMessage());
                    }
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Removes the user's avatar. A non-ok response is reported as UploadAvatarException, the same
     * type that uploadAvatar and updateAvatarExtUrl use.
     */
    @Override
    public Completable deleteAvatar() {
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    return userApi.deleteAvatar(bearerToken)
                            .subscribeOn(Schedulers.io());
                })
                .flatMapCompletable(response -> {
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    }
                    throw new UploadAvatarException(response.getErrorMessage());
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes the account of the user the bearer token belongs to, since no user id is sent.
     */
    @Override
    public Completable deleteUser() {
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    return userApi.deleteUser(bearerToken)
                            .subscribeOn(Schedulers.io());
                })
                .flatMapCompletable(response -> {
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    }
                    throw new DeleteUserException(response.getErrorMessage());
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the notification settings and emits them as a UserSettings.
     */
    @Override
    public Single<UserSettings> getUserSettings() {
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    return userApi.getNotificationSettings(bearerToken)
                            .subscribeOn(Schedulers.io());
                })
                .map(response -> {
                    if (response.isStatusOk()) {
                        // The whole response object is handed to the UserSettings constructor,
                        // which builds the model from it.
                        return new UserSettings(response);
                    }
                    throw new GetUserSettingsException(response.getErrorMessage());
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Checks the session endpoint. Completion means the session is active, and a non-ok response
     * becomes an error.
     */
    @Override
    public Completable isDeviceActive() {
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    return userApi.getSession(bearerToken)
                            .subscribeOn(Schedulers.io());
                })
                .flatMapCompletable(response -> {
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    }
                    // The shared ExpiredSessionException instance is thrown for every non-ok
                    // response, whatever its message or error code, so callers can test for it by
                    // identity.
                    throw ExpiredSessionException.INSTANCE;
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logs the token's user in on the backend. A non-ok status becomes LoginUserException carrying
     * the server's message.
     */
    @Override
    public Completable loginUser() {
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    return userApi.login(bearerToken)
                            .subscribeOn(Schedulers.io());
                })
                .flatMapCompletable(response -> {
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    } else {
                        throw new LoginUserException(response.getErrorMessage());
                    }
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks the backend to send the welcome email for the token's user. A non-ok status becomes
     * SendWelcomeEmailException.
     */
    @Override
    public Completable sendWelcomeEmail() {
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    return userApi.sendWelcomeEmail(bearerToken)
                            .subscribeOn(Schedulers.io());
                })
                .flatMapCompletable(response -> {
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    }
                    throw new SendWelcomeEmailException(response.getErrorMessage());
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Points the avatar at an external URL instead of an uploaded file. A failure is reported as
     * UploadAvatarException, as it is for the other avatar calls.
     */
    @Override
    public Completable updateAvatarExtUrl(@NonNull String url) {
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    return userApi.updateAvatarExternalUrl(bearerToken, new UserAvatarExtUrlBody(url))
                            .subscribeOn(Schedulers.io());
                })
                .flatMapCompletable(response -> {
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    }
                    throw new UploadAvatarException(response.getErrorMessage());
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Changes the email address. AlreadyExists maps to the shared AlreadyExistsException instance,
     * and any other failure maps to UpdateUserProfileException.
     */
    @Override
    public Completable updateUserEmail(@NonNull User user, @NonNull String email) {

        // The old address comes from the passed User and the new one from the parameter. The User
        // must therefore still hold the current email when this is called.
        EmailUpdate emailUpdate = new EmailUpdate(user.getEmail(), email);

        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    return userApi.updateEmail(bearerToken, new UserBody<>(emailUpdate))
                            .subscribeOn(Schedulers.io());
                })
                .flatMapCompletable(response -> {
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    }
                    Error error = response.getError();
                    if (error != null && "AlreadyExists".equals(error.getErrorCode())) {
                        throw AlreadyExistsException.INSTANCE;
                    } else {
                        throw new UpdateUserProfileException(response.getErrorMessage());
                    }
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a full profile update for the user's own id. InvalidContent is mapped as in
     * createUser, and other failures become UpdateUserProfileException.
     */
    @Override
    public Completable updateUserProfile(@NonNull User user) {
        // The body is built from the User at call time, so changes made to the User after this
        // call but before subscription are not sent.
        UserUpdate userUpdate = new UserUpdate(user);
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    // The user's id is part of the request, unlike most calls here, which identify
                    // the user only through the bearer token.
                    return userApi.updateUser(bearerToken, user.getId(), new UserBody<>(userUpdate))
                            .subscribeOn(Schedulers.io());
                })
                .flatMapCompletable(response -> {
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    }
                    Error error = response.getError();
                    if (error != null && "InvalidContent".equals(error.getErrorCode())) {
                        throw new InvalidContentException(response.getErrorMessage());
                    } else {
                        throw new UpdateUserProfileException(response.getErrorMessage());
                    }
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the notification settings, wrapping them in UserNotificationSettingsRequest. A non-ok
     * status becomes UpdateUserSettingsException.
     */
    @Override
    public Completable updateUserSettings(@NonNull UserSettings userSettings) {
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    return userApi.updateNotificationSettings(bearerToken,
                            new UserNotificationSettingsRequest(userSettings))
                            .subscribeOn(Schedulers.io());
                })
                .flatMapCompletable(response -> {
                    if (response.isStatusOk()) {
                        return Completable.complete();
                    }
                    throw new UpdateUserSettingsException(response.getErrorMessage());
                })
                .compose(backendErrorTransformer.asCompletableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uploads an image file as multipart form data and emits the URL the backend returns for it.
     * Errors are mapped the same way as in createUser, but the fallback is UploadAvatarException.
     */
    @Override
    public Single<String> uploadAvatar(@NonNull File file) {
        return authorizationTokenHelper.getBearerToken(false)
                .flatMap(bearerToken -> {
                    // The media type is fixed to image/jpeg whatever the file's real format, and
                    // the form field name is "fileName". The body is created inside flatMap, so it
                    // is built only once a token has been obtained.
                    MediaType mediaType = MediaType.get("image/jpeg");
                    MultipartBody.Part body = MultipartBody.Part.createFormData("fileName", file.getName(),
                            RequestBody.create(mediaType, file));
                    return userApi.uploadAvatar(bearerToken, body)
                            .subscribeOn(Schedulers.io());
                })
                .map(response -> {
                    // On success only the URL is taken from the response; nothing else in it is
                    // used.
                    if (response.isStatusOk()) {
                        return response.getUrl();
                    }
                    Error error = response.getError();
                    if (error != null && "InvalidContent".equals(error.getErrorCode())) {
                        throw new InvalidContentException(response.getErrorMessage());
                    } else {
                        throw new UploadAvatarException(response.getErrorMessage());
                    }
                })
                .compose(backendErrorTransformer.asSingleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
