package app.di7

import android.content.Context
import app.api.SystemConfig
import app.debug.DebugPreferences
import app.network.api.SenseApiService
import app.time.TimeFormatter
import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper
import com.cyrano.sense.datarepository.remote.manager.TokenSignerImpl
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.melriro.mobile.android.common.TokenSigner
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import user.UserRepository

/**
 * The user and the token signer that CyranoApp's injected fields need at the app's start, while
 * the modules that bind them (app.di8.ManagerModule, app.di3.AppModule) are not in the build yet;
 * this module leaves the component when they come in.
 */
@Module
object StartModule {

    /** The signed-in user, kept in the app's "user" preferences. */
    @Provides
    fun provideUserRepository(context: Context, dateTimeHelper: TimeFormatter): UserRepository =
        UserRepository(context.getSharedPreferences("user", Context.MODE_PRIVATE), dateTimeHelper)

    /**
     * Signs the trip detection's uploads with the backend's token for the signed-in user: the
     * backend's API as app.di3.AppModule builds it (base URL from the setting, Gson, RxJava 2 calls)
     * and the user's Firebase ID token.
     */
    @Provides
    fun provideTokenSigner(context: Context): TokenSigner {
        val backendApi = Retrofit.Builder()
            .baseUrl(SystemConfig.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SenseApiService::class.java)
        return TokenSignerImpl(backendApi, AuthorizationTokenHelper(FirebaseAuth.getInstance(), DebugPreferences(context)))
    }
}
