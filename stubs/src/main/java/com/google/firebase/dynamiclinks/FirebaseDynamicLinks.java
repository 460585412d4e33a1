// Stand-in for firebase-dynamic-links' FirebaseDynamicLinks (the served jar builds and resolves links
// through the Play services app and Google's short-link service, neither of which can be had here):
// only the members the app calls. Short links come from the short-link service that the setting
// standin.dynamiclinks.url names (the stand-in backend's dynamiclinks routes), shaped like the
// Firebase Dynamic Links REST API; without that setting a short link fails as it would offline.
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FirebaseDynamicLinks {

    private static final Executor NETWORK = Executors.newCachedThreadPool();

    private final Context context;
    private final OkHttpClient http = new OkHttpClient();

    public FirebaseDynamicLinks(@NonNull Context context) {
        this.context = context;
    }

    /** The instance that FirebaseDynamicLinkRegistrar registers with the default FirebaseApp. */
    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance() {
        return FirebaseApp.getInstance().get(FirebaseDynamicLinks.class);
    }

    @NonNull
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** The link that opened the app: the intent's data, resolved by the short-link service; null without data. */
    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@NonNull Intent intent) {
        Uri data = intent.getData();
        if (data == null) return Tasks.forResult(null);
        return Tasks.call(NETWORK, () -> {
            HttpUrl url = HttpUrl.get(service() + "v1/resolve").newBuilder().addQueryParameter("shortLink", data.toString()).build();
            JsonObject answer = send(new Request.Builder().url(url).build());
            return new PendingDynamicLinkData(answer.has("link") ? Uri.parse(answer.get("link").getAsString()) : null);
        });
    }

    /** Asks the short-link service for a short link to [longLink]. */
    Task<ShortDynamicLink> shorten(Uri longLink) {
        return Tasks.call(NETWORK, () -> {
            JsonObject body = new JsonObject();
            body.addProperty("longDynamicLink", longLink.toString());
            JsonObject answer = send(new Request.Builder().url(service() + "v1/shortLinks")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build());
            Uri shortLink = Uri.parse(answer.get("shortLink").getAsString());
            return () -> shortLink;
        });
    }

    String packageName() {
        return context.getPackageName();
    }

    private static String service() throws IOException {
        String url = System.getProperty("standin.dynamiclinks.url");
        if (url == null) throw new IOException("No short-link service");
        return url.endsWith("/") ? url : url + "/";
    }

    private JsonObject send(Request request) throws IOException {
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("short-link service: HTTP " + response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
