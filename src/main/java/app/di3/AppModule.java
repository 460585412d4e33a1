/*
 * Describes to Dagger how the network stack is assembled. A Context yields an OkHttp client with
 * monitoring and device-header interceptors. The client and a Gson converter yield a Retrofit.
 * That Retrofit yields the SenseApiService proxy and the BackendErrorTransformer. The API, an
 * AuthorizationTokenHelper and the transformer are then combined into the per-feature backend
 * managers. Every method constructs a new object on each call, so sharing comes only from whatever
 * calls these methods.
 */
package app.di3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.melriro.mobile.android.common.TokenSigner;
import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.BadgesBackendManager;
import com.cyrano.sense.datarepository.remote.manager.BadgesBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.DashboardBackendManager;
import com.cyrano.sense.datarepository.remote.manager.DashboardBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.LeaderboardBackendManager;
import com.cyrano.sense.datarepository.remote.manager.LeaderboardBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.MonthlyStatsBackendManager;
import com.cyrano.sense.datarepository.remote.manager.MonthlyStatsBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.NewsBackendManager;
import com.cyrano.sense.datarepository.remote.manager.NewsBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.NotificationBackendManager;
import com.cyrano.sense.datarepository.remote.manager.NotificationBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.NotificationsCenterBackendManager;
import com.cyrano.sense.datarepository.remote.manager.NotificationsCenterBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.RewardsBackendManager;
import com.cyrano.sense.datarepository.remote.manager.RewardsBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.TokenSignerImpl;
import com.cyrano.sense.datarepository.remote.manager.TripsBackendManager;
import com.cyrano.sense.datarepository.remote.manager.TripsBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.TriviaBackendManager;
import com.cyrano.sense.datarepository.remote.manager.TriviaBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager;
import com.cyrano.sense.datarepository.remote.manager.UserBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.manager.VerificationBackendManager;
import com.cyrano.sense.datarepository.remote.manager.VerificationBackendManagerImpl;
import com.cyrano.sense.datarepository.remote.model.BaseResponse;

import dagger.Provides;

import com.datadog.android.okhttp.DatadogInterceptor;
import com.datadog.android.okhttp.trace.TracingInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.annotation.Annotation;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.mapper.UserMapper;
import app.network.api.SenseApiService;
import app.state2.BackendErrorTransformer;
import app.debug.DebugPreferences;

@dagger.Module
public class AppModule {

    /**
     * The device model, OS string and ANDROID_ID are read once while the client is built and
     * captured by the header lambda. Every request from this client therefore carries the values
     * from build time, and a changed value needs a new client.
     */
    @Provides
    @SuppressLint("HardwareIds")
    OkHttpClient provideHttpClient(Context context) {
        // Application interceptors run in the order they are added. The Datadog interceptor is
        // added first and the device-header interceptor last, so the Datadog interceptor sees each
        // request before the device headers are attached.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both interceptors get the same single host; keep these lists in step if the host
        // changes.
        builder.addInterceptor(new DatadogInterceptor(SingletonListHelper.listOf("backend.example")));
        // As a network interceptor, TracingInterceptor runs after all application interceptors on
        // each network attempt, so it sees the device headers.
        builder.addNetworkInterceptor(new TracingInterceptor(SingletonListBuilder.listOf("backend.example")));
        String model = Build.MANUFACTURER + " " + Build.MODEL;
        // For example, SDK_INT 33 with release "13" gives "Android SDK: 33 (13)".
        String os = "Android SDK: " + Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";
        // Reading ANDROID_ID is what the HardwareIds lint suppression on this method covers.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Each timeout is 30000 ms, which is 30 seconds for connecting, writing and reading alike.
        return builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> addDeviceHeaders(model, os, deviceId, chain)
                ).build();
    }

    /**
     * The returned proxy turns interface calls into HTTP requests through the client, converter
     * and RxJava 2 adapter set up in provideRetrofit.
     */
    @Provides
    SenseApiService provideBackendApi(Retrofit retrofit) {
        // Creates the API interface from the shared Retrofit instance.
        return retrofit.create(SenseApiService.class);
    }

    /**
     * A Gson with default settings and no custom adapters, so every JSON mapping in API calls
     * follows Gson's defaults.
     */
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    /**
     * Hands the Gson to Retrofit, which uses it to serialize request bodies and parse response
     * bodies.
     */
    @Provides
    GsonConverterFactory provideConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * The base URL is read when Retrofit is built, so a later change to that setting takes effect
     * only in a new Retrofit. The RxJava 2 adapter lets SenseApiService methods return RxJava 2
     * types instead of Call.
     */
    @Provides
    Retrofit provideRetrofit(OkHttpClient client, GsonConverterFactory converter) {
        // The base URL (the setting app.api.SystemConfig reads) ends with "/", so relative endpoint
        // paths resolve under it.
        return new Retrofit.Builder()
                .baseUrl(app.api.SystemConfig.INSTANCE.getBaseUrl())
                .client(client)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Most managers below follow one pattern: the token helper, the API and the error transformer
     * go straight into the implementation constructor in that order. When changing a constructor,
     * keep this argument order in step with it.
     */
    @Provides
    TripsBackendManager provideTripsBackendManager(AuthorizationTokenHelper helper,
                                                   SenseApiService backendApi, BackendErrorTransformer service) {
        return new TripsBackendManagerImpl(helper, backendApi, service);
    }

    @Provides
    VerificationBackendManager provideVerificationBackendManager(AuthorizationTokenHelper helper,
                                                             SenseApiService backendApi, BackendErrorTransformer service) {
        return new VerificationBackendManagerImpl(helper, backendApi, service);
    }

    @Provides
    TriviaBackendManager provideTriviaBackendManager(AuthorizationTokenHelper helper,
                                                                 SenseApiService backendApi, BackendErrorTransformer service) {
        return new TriviaBackendManagerImpl(helper, backendApi, service);
    }

    @Provides
    RewardsBackendManager provideRewardsBackendManager(AuthorizationTokenHelper helper, SenseApiService backendApi,
                                                                 BackendErrorTransformer service) {
        return new RewardsBackendManagerImpl(helper, backendApi, service);
    }

    /**
     * Unlike the other managers, this one also takes a UserMapper, passed as its fourth
     * constructor argument.
     */
    @Provides
    UserBackendManager provideUserBackendManager(AuthorizationTokenHelper helper, SenseApiService backendApi,
                                                                 BackendErrorTransformer service, UserMapper userMapper) {
        return new UserBackendManagerImpl(helper, backendApi, service, userMapper);
    }

    /**
     * Unlike the other managers, this one is built without a BackendErrorTransformer.
     */
    @Provides
    NotificationBackendManager provideNotificationBackendManager(AuthorizationTokenHelper helper, SenseApiService backendApi) {
        return new NotificationBackendManagerImpl(helper, backendApi);
    }

    @Provides
    NotificationsCenterBackendManager provideNotificationsCenterBackendManager(AuthorizationTokenHelper helper,
                                                                               SenseApiService backendApi,
                                                                               BackendErrorTransformer service) {
        return new NotificationsCenterBackendManagerImpl(helper, backendApi, service);
    }

    @Provides
    NewsBackendManager provideNewsBackendManager(AuthorizationTokenHelper helper, SenseApiService backendApi,
                                                                 BackendErrorTransformer service) {
        return new NewsBackendManagerImpl(helper, backendApi, service);
    }

    @Provides
    MonthlyStatsBackendManager provideMonthlyStatsBackendManager(AuthorizationTokenHelper helper, SenseApiService backendApi,
                                                                 BackendErrorTransformer service) {
        return new MonthlyStatsBackendManagerImpl(helper, backendApi, service);
    }

    @Provides
    LeaderboardBackendManager provideLeaderboardBackendManager(AuthorizationTokenHelper helper, SenseApiService backendApi,
                                                               BackendErrorTransformer service) {
        return new LeaderboardBackendManagerImpl(helper, backendApi, service);
    }

    /**
     * TokenSignerImpl takes the API first and the helper second, the reverse of the order the
     * manager constructors use.
     */
    @Provides
    TokenSigner provideTokenSigner(AuthorizationTokenHelper helper, SenseApiService backendApi) {
        return new TokenSignerImpl(backendApi, helper);
    }

    @Provides
    DashboardBackendManager provideDashboardBackendManager(AuthorizationTokenHelper helper, SenseApiService backendApi,
                                                           BackendErrorTransformer service) {
        return new DashboardBackendManagerImpl(helper, backendApi, service);
    }

    @Provides
    BadgesBackendManager provideBadgesBackendManager(AuthorizationTokenHelper helper, SenseApiService backendApi,
                                                     BackendErrorTransformer service) {
        return new BadgesBackendManagerImpl(helper, backendApi, service);
    }

    /**
     * The DebugPreferences parameter is named signer and is passed to the helper as its second
     * argument, after FirebaseAuth.
     */
    @Provides
    AuthorizationTokenHelper provideAuthorizationTokenHelper(FirebaseAuth auth, DebugPreferences signer) {
        return new AuthorizationTokenHelper(auth, signer);
    }

    /**
     * Asks Retrofit for a converter of response bodies to BaseResponse, with no annotations. Gson
     * is the only converter factory added in provideRetrofit, so this converter parses with the
     * same Gson the API calls use.
     */
    @Provides
    BackendErrorTransformer provideApiService(Retrofit retrofit) {
        return new BackendErrorTransformer(retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]));
    }

    // Adds device and app identification headers to every outgoing request.
    private static Response addDeviceHeaders(String model, String os, String deviceId, Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a request that already has one of these
        // header names sends both values. The app-version value is a fixed literal and is not read
        // from the build. Any IOException from proceed passes up to the caller.
        return chain.proceed(chain.request().newBuilder()
                        .addHeader("device-model", model)
                        .addHeader("app-version", "9.1.1")
                        .addHeader("device-os", os)
                        .addHeader("device-id", deviceId)
                        .build());
    }
}
