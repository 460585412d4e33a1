/*
 * Declares the contract for account session work: reading the current token, tags, user and login
 * state, plus asynchronous account actions such as sign-in, code verification, profile and
 * password changes. Most actions report back through Callback2, either with onSuccess or with
 * onError and an integer code. Clearing the session and syncing settings and trips instead return
 * RxJava Completables, which signal completion or an error.
 */
package account;

import androidx.annotation.NonNull;

import com.cyrano.androidcore.model.User;

import io.reactivex.Completable;

import java.util.List;

public interface SessionManager {

    /**
     * Result listener taken by every callback-based method below.
     */
    interface Callback2 {
        void onError(int errorCode);

        void onSuccess();
    }

    Completable clearSession();

    void fetchUser(@NonNull Callback2 callback);

    String getToken();

    List<String> getTags();

    User getUser();

    boolean isLoggedIn();

    Completable syncSettings();

    Completable syncTrips();

    void logoutUser(@NonNull Callback2 callback);

    void refresh(@NonNull Callback2 callback, boolean flag);

    void requestCode(@NonNull String str, @NonNull Callback2 callback);

    void saveUser(@NonNull User user, @NonNull String str, boolean flag, @NonNull Callback2 callback);

    void setNickname(@NonNull String str, @NonNull Callback2 callback);

    void setNotifications(boolean enabled, @NonNull Callback2 callback);

    void signInWithGoogle(@NonNull String token, @NonNull String email, @NonNull Callback2 callback);

    void updatePassword(@NonNull String str, @NonNull String str2, @NonNull Callback2 callback);

    void updateUser(@NonNull User user, @NonNull Callback2 callback);

    void verifyCode(@NonNull String str, @NonNull String str2, @NonNull Callback2 callback);

    void changeEmail(@NonNull String str, @NonNull String str2, @NonNull Callback2 callback);
}
