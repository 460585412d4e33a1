// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served here):
// only the members the app calls. A fetch reads the values published on the config server that the
// setting standin.remoteconfig.url names (the stand-in backend's remoteconfig route); without that
// setting it completes with nothing new. The getters answer the library's defaults (false, "") for
// keys that have no value.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FirebaseRemoteConfig {

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public synchronized Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    @NonNull
    public FirebaseRemoteConfigSettings getInfo() {
        return settings;
    }

    /** Fetches the published values, which activate() then makes the active ones. */
    @NonNull
    public Task<Void> fetch() {
        String url = System.getProperty("standin.remoteconfig.url");
        if (url == null) return Tasks.forResult(null);
        return Tasks.call(Executors.newSingleThreadExecutor(), () -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IllegalStateException("remote config: HTTP " + response.code());
                Map<String, String> values = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(response.body().string()).getAsJsonObject().entrySet()) {
                    values.put(entry.getKey(), entry.getValue().getAsString());
                }
                synchronized (this) {
                    fetched.clear();
                    fetched.putAll(values);
                }
                return null;
            }
        });
    }

    /** Makes the last fetched values the active ones; true when that changed anything. */
    @NonNull
    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized boolean getBoolean(@NonNull String key) {
        String value = active.get(key);
        return value == null ? DEFAULT_VALUE_FOR_BOOLEAN : Boolean.parseBoolean(value);
    }

    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = active.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }
}
