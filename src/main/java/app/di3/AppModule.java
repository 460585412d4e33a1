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

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import app.mapper.UserMapper;
import app.network.api.SenseApiService;
import app.network.error.BackendErrorTransformer;
import app.navigation.Navigator2;

@dagger.Module
public class AppModule {

    /**
     * Builds the shared HTTP client with host-restricted plugins, 30 s timeouts and device
     * headers.
     */
    @Provides
    @SuppressLint("HardwareIds")
    ee.z_2 provideHttpClient(Context context) {
        ee.z_2.a builder = new ee.z_2.a();
        // Both o1.a and q1.d_2 get the same single host; keep these lists in step if the host
        // changes.
        builder.a(new o1.a(SingletonListHelper.listOf("backend.example")));
        builder.b(new q1.d_2(SingletonListBuilder.listOf("backend.example")));
        // Device strings are computed once here, so every request made by this client carries the
        // same values.
        String model = Build.MANUFACTURER + " " + Build.MODEL;
        // Example: SDK 33 with release 13 gives "Android SDK: 33 (13)".
        String os = "Android SDK: " + Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";
        // ANDROID_ID is read once when the client is built; the lint warning for hardware IDs is
        // suppressed above.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Three 30000 ms (30 s) timeouts are set in a row; change them together if request limits
        // change.
        return builder.e(30000L, TimeUnit.MILLISECONDS)
                .j0(30000L, TimeUnit.MILLISECONDS)
                .S(30000L, TimeUnit.MILLISECONDS)
                .a(chain -> addDeviceHeaders(model, os, deviceId, chain)
                ).c();
    }

    @Provides
    SenseApiService provideBackendApi(ve.u_2 retrofit) {
        // Creates the API interface from the shared ve.u_2 instance.
        return retrofit.b(SenseApiService.class);
    }

    @Provides
    Gson provideGson() {
        // Plain Gson with default settings; JSON field mapping follows those defaults.
        return new Gson();
    }

    @Provides
    xe.a provideConverterFactory(Gson gson) {
        // Wraps the Gson instance so the converter uses the same JSON settings.
        return xe.a.f(gson);
    }

    @Provides
    ve.u_2 provideRetrofit(ee.z_2 client, xe.a converter) {
        // The base URL (the setting app.api.SystemConfig reads) ends with "/", so relative endpoint
        // paths resolve under it.
        return new ve.u_2.b()
                .d(app.api.SystemConfig.INSTANCE.getBaseUrl())
                .g(client)
                .b(converter)
                .a(we.h_2.d())
                .e();
    }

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

    @Provides
    UserBackendManager provideUserBackendManager(AuthorizationTokenHelper helper, SenseApiService backendApi,
                                                                 BackendErrorTransformer service, UserMapper userMapper) {
        return new UserBackendManagerImpl(helper, backendApi, service, userMapper);
    }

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
     * Argument order differs from the other managers: TokenSignerImpl takes the API first, then
     * the helper.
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

    @Provides
    AuthorizationTokenHelper provideAuthorizationTokenHelper(FirebaseAuth auth, Navigator2 signer) {
        return new AuthorizationTokenHelper(auth, signer);
    }

    /**
     * Despite its name, this builds the error transformer from a converter for BaseResponse with
     * no annotations.
     */
    @Provides
    BackendErrorTransformer provideApiService(ve.u_2 retrofit) {
        // An empty annotation array is passed so the plain converter for BaseResponse is chosen.
        return new BackendErrorTransformer(retrofit.h(BaseResponse.class, new Annotation[0]));
    }

    // Adds device and app identification headers to every outgoing request.
    private static ee.d0_2 addDeviceHeaders(String model, String os, String deviceId, ee.w_2.a chain) {
        return chain.a(chain.request().h()
                        .a("device-model", model)
                        .a("app-version", "9.1.1")
                        .a("device-os", os)
                        .a("device-id", deviceId)
                        .b());
    }
}
