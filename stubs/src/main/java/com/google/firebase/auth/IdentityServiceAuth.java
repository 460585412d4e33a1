// Stand-in for Firebase Authentication's client (firebase-auth is not served here): the FirebaseAuth
// that FirebaseAuth.getInstance() gives. It signs in with the sign-in service whose address the
// setting (system property) standin.identity.url gives, over its REST calls (accounts:signUp,
// accounts:signInWithPassword, accounts:signInWithIdp, accounts:createAuthUri, accounts:sendOobCode,
// accounts:update, accounts:lookup, accounts:delete, token), and keeps the signed-in user in memory.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

final class IdentityServiceAuth extends FirebaseAuth {

    static final IdentityServiceAuth INSTANCE = new IdentityServiceAuth();

    private static final MediaType JSON = MediaType.get("application/json");

    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Executor executor = Executors.newCachedThreadPool();

    @Nullable
    private volatile User current;

    private IdentityServiceAuth() {
    }

    private <T> Task<T> run(Callable<T> work) {
        return Tasks.call(executor, work);
    }

    /** Posts a JSON body to the sign-in service; its error replies become FirebaseAuthExceptions. */
    private JsonObject post(String call, Map<String, ?> body) throws IOException, FirebaseAuthException {
        String base = System.getProperty("standin.identity.url");
        if (base == null) {
            throw new IllegalStateException("standin.identity.url is not set: no sign-in service to reach");
        }
        Request request = new Request.Builder().url(base + "v1/" + call)
                .post(RequestBody.create(gson.toJson(body), JSON)).build();
        try (Response response = http.newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (response.isSuccessful()) {
                return reply;
            }
            throw failure(reply.getAsJsonObject("error").get("message").getAsString());
        }
    }

    private static FirebaseAuthException failure(String message) {
        String reason = message.split(" ")[0];
        switch (reason) {
            case "EMAIL_NOT_FOUND":
            case "USER_NOT_FOUND":
                return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", message);
            case "TOKEN_EXPIRED":
            case "INVALID_ID_TOKEN":
            case "INVALID_REFRESH_TOKEN":
                return new FirebaseAuthInvalidUserException("ERROR_USER_TOKEN_EXPIRED", message);
            case "INVALID_PASSWORD":
                return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", message);
            case "INVALID_EMAIL":
                return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", message);
            case "WEAK_PASSWORD":
                return new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", message);
            case "EMAIL_EXISTS":
                return new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", message);
            default:
                return new FirebaseAuthException("ERROR_" + reason, message);
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The user of a sign-in reply, now the current one. */
    private AuthResult signedIn(JsonObject reply) {
        User user = new User(str(reply, "localId"), str(reply, "idToken"), str(reply, "refreshToken"));
        user.email = str(reply, "email");
        user.displayName = str(reply, "displayName");
        user.providerId = str(reply, "providerId") != null ? str(reply, "providerId") : EmailAuthProvider.PROVIDER_ID;
        current = user;
        final boolean isNew = reply.has("isNewUser") && reply.get("isNewUser").getAsBoolean();
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AdditionalUserInfo getAdditionalUserInfo() {
                return () -> isNew;
            }
        };
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return map;
    }

    @Nullable
    @Override
    public FirebaseUser getCurrentUser() {
        return current;
    }

    @NonNull
    @Override
    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(@NonNull String email) {
        return run(() -> {
            JsonArray methods = post("accounts:createAuthUri", map("identifier", email, "continueUri", "http://localhost"))
                    .getAsJsonArray("signinMethods");
            List<String> list = new ArrayList<>();
            if (methods != null) {
                methods.forEach(m -> list.add(m.getAsString()));
            }
            return () -> list;
        });
    }

    @NonNull
    @Override
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return run(() -> signedIn(post("accounts:signUp", map("email", email, "password", password, "returnSecureToken", true))));
    }

    @NonNull
    @Override
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return run(() -> signedIn(post("accounts:signInWithPassword", map("email", email, "password", password, "returnSecureToken", true))));
    }

    @NonNull
    @Override
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        if (credential instanceof EmailAuthProvider.EmailAuthCredential) {
            EmailAuthProvider.EmailAuthCredential email = (EmailAuthProvider.EmailAuthCredential) credential;
            return signInWithEmailAndPassword(email.getEmail(), email.getPassword());
        }
        return run(() -> signedIn(signInReply(credential)));
    }

    /** The sign-in service's reply to a sign-in with the credential. */
    private JsonObject signInReply(AuthCredential credential) throws IOException, FirebaseAuthException {
        if (credential instanceof EmailAuthProvider.EmailAuthCredential) {
            EmailAuthProvider.EmailAuthCredential email = (EmailAuthProvider.EmailAuthCredential) credential;
            return post("accounts:signInWithPassword", map("email", email.getEmail(), "password", email.getPassword(), "returnSecureToken", true));
        }
        JsonObject reply = post("accounts:signInWithIdp", map("postBody", idpPostBody(credential),
                "requestUri", "http://localhost", "returnSecureToken", true));
        if (reply.has("needConfirmation") && reply.get("needConfirmation").getAsBoolean()) {
            throw new FirebaseAuthUserCollisionException("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                    "An account already exists with the same email address but different sign-in credentials.");
        }
        return reply;
    }

    /** The identity provider's post body: its id and the identity that its ID token (a JWT) carries. */
    private String idpPostBody(AuthCredential credential) throws FirebaseAuthException {
        String idToken = credential instanceof GoogleAuthProvider.GoogleAuthCredential
                ? ((GoogleAuthProvider.GoogleAuthCredential) credential).getIdToken() : null;
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length < 2) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.");
        }
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                .getAsJsonObject();
        StringBuilder body = new StringBuilder("id_token=").append(encode(idToken))
                .append("&providerId=").append(encode(credential.getProvider()));
        for (String claim : new String[]{"email", "name"}) {
            String value = str(claims, claim);
            if (value != null) {
                body.append('&').append(claim).append('=').append(encode(value));
            }
        }
        return body.toString();
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    @NonNull
    @Override
    public Task<Void> sendPasswordResetEmail(@NonNull String email, @NonNull ActionCodeSettings settings) {
        return run(() -> {
            post("accounts:sendOobCode", map("requestType", "PASSWORD_RESET", "email", email, "continueUrl", settings.getUrl()));
            return null;
        });
    }

    @Override
    public void signOut() {
        current = null;
    }

    /** The signed-in user, with the tokens of its sign-in. */
    private final class User extends FirebaseUser {
        private final String uid;
        private volatile String idToken;
        private volatile String refreshToken;
        private volatile String email;
        private volatile String displayName;
        private volatile String providerId;
        private volatile boolean emailVerified;

        User(String uid, String idToken, String refreshToken) {
            this.uid = uid;
            this.idToken = idToken;
            this.refreshToken = refreshToken;
        }

        /**
         * The sign-in service's reply; as Firebase does, a user that the service no longer knows
         * (its account deleted) is signed out.
         */
        private JsonObject signedOutIfGone(Callable<JsonObject> call) throws Exception {
            try {
                return call.call();
            } catch (FirebaseAuthInvalidUserException e) {
                if (current == this && "ERROR_USER_NOT_FOUND".equals(e.getErrorCode())) {
                    current = null;
                }
                throw e;
            }
        }

        /** Takes the user's data from a lookup or update reply (and new tokens when it has them). */
        private void update(JsonObject info) {
            if (info.has("email")) {
                email = str(info, "email");
            }
            if (info.has("displayName")) {
                displayName = str(info, "displayName");
            }
            if (info.has("emailVerified")) {
                emailVerified = info.get("emailVerified").getAsBoolean();
            }
            if (info.has("idToken")) {
                idToken = str(info, "idToken");
                refreshToken = str(info, "refreshToken");
            }
        }

        @NonNull
        @Override
        public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
            if (!forceRefresh) {
                return Tasks.forResult(new GetTokenResult(idToken));
            }
            return run(() -> {
                JsonObject reply = signedOutIfGone(() -> post("token", map("grant_type", "refresh_token", "refresh_token", refreshToken)));
                idToken = str(reply, "id_token");
                refreshToken = str(reply, "refresh_token");
                return new GetTokenResult(idToken);
            });
        }

        @NonNull
        @Override
        public String getUid() {
            return uid;
        }

        @Nullable
        @Override
        public String getEmail() {
            return email;
        }

        @Nullable
        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Nullable
        @Override
        public Uri getPhotoUrl() {
            return null;
        }

        @Override
        public boolean isEmailVerified() {
            return emailVerified;
        }

        @NonNull
        @Override
        public List<? extends UserInfo> getProviderData() {
            return Collections.singletonList(() -> providerId);
        }

        @NonNull
        @Override
        public String getProviderId() {
            return "firebase";
        }

        @NonNull
        @Override
        public Task<Void> sendEmailVerification(@NonNull ActionCodeSettings settings) {
            return run(() -> {
                post("accounts:sendOobCode", map("requestType", "VERIFY_EMAIL", "idToken", idToken, "continueUrl", settings.getUrl()));
                return null;
            });
        }

        @NonNull
        @Override
        public Task<AuthResult> reauthenticateAndRetrieveData(@NonNull AuthCredential credential) {
            // As Firebase's: the same user, now holding the tokens of this sign-in; a credential of
            // another account fails and leaves the user as it was.
            return run(() -> {
                JsonObject reply = signInReply(credential);
                if (!uid.equals(str(reply, "localId"))) {
                    throw new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                            "The supplied credentials do not correspond to the previously signed in user.");
                }
                update(reply);
                return new AuthResult() {
                    @Override
                    public FirebaseUser getUser() {
                        return User.this;
                    }

                    @Override
                    public AdditionalUserInfo getAdditionalUserInfo() {
                        return () -> false;
                    }
                };
            });
        }

        @NonNull
        @Override
        public Task<Void> reload() {
            return run(() -> {
                update(signedOutIfGone(() -> post("accounts:lookup", map("idToken", idToken))).getAsJsonArray("users").get(0).getAsJsonObject());
                return null;
            });
        }

        @NonNull
        @Override
        public Task<Void> updatePassword(@NonNull String password) {
            return run(() -> {
                update(post("accounts:update", map("idToken", idToken, "password", password, "returnSecureToken", true)));
                return null;
            });
        }

        @NonNull
        @Override
        public Task<Void> delete() {
            return run(() -> {
                post("accounts:delete", map("idToken", idToken));
                if (current == this) {
                    current = null;
                }
                return null;
            });
        }
    }
}
