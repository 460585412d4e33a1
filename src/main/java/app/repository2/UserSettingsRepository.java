/*
 * Contract for saving, clearing and loading user settings, with the load returning a Single list.
 */
package app.repository2;

import androidx.annotation.NonNull;

import com.cyrano.sense.data.model.network.UserSettings;

import io.reactivex.Single;

import java.util.List;

public interface UserSettingsRepository {
    void saveUserSettings(@NonNull UserSettings userProfile);

    void clearUserSettings();

    Single<List<UserSettings>> loadUserSettings();
}
