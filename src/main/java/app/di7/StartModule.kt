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
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * The user that CyranoApp's injected fields need at the app's start, while app.di8.ManagerModule
 * (which binds the same) is not in the build yet; this module leaves the component when it comes in.
 */
@Module
object StartModule {

    /** The signed-in user, kept in the app's "user" preferences. */
    @Provides
    fun provideUserRepository(context: Context, dateTimeHelper: TimeFormatter): UserRepository =
        UserRepository(context.getSharedPreferences("user", Context.MODE_PRIVATE), dateTimeHelper)

}

/**
 * The token signer that CyranoApp's injected fields need at the app's start, while app.di3.AppModule
 * (which binds the same) is not in the build yet; this module leaves the component when it comes in.
 */
@Module
object StartTokenModule {

    /**
     * Signs the trip detection's uploads with the backend's token for the signed-in user: the
     * backend's API as app.di3.AppModule builds it (base URL from the setting, Gson, RxJava 2 calls)
     * and the user's Firebase ID token. The API is built at its first call, so the base URL setting
     * is read then, not when the app starts.
     */
    @Provides
    fun provideTokenSigner(context: Context): TokenSigner {
        val api by lazy {
            Retrofit.Builder()
                .baseUrl(SystemConfig.baseUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SenseApiService::class.java)
        }
        val backendApi = Proxy.newProxyInstance(
            SenseApiService::class.java.classLoader,
            arrayOf(SenseApiService::class.java)
        ) { _, method, args ->
            try {
                method.invoke(api, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as SenseApiService
        return TokenSignerImpl(backendApi, AuthorizationTokenHelper(FirebaseAuth.getInstance(), DebugPreferences(context)))
    }
}
