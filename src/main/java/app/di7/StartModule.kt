package app.di7

import android.content.Context
import app.time.TimeFormatter
import dagger.Module
import dagger.Provides
import user.UserRepository

/**
 * The user that CyranoApp's injected fields need at the app's start, while the module that binds
 * it (app.di8.ManagerModule) is not in the build yet; this module leaves the component when it
 * comes in.
 */
@Module
object StartModule {

    /** The signed-in user, kept in the app's "user" preferences. */
    @Provides
    fun provideUserRepository(context: Context, dateTimeHelper: TimeFormatter): UserRepository =
        UserRepository(context.getSharedPreferences("user", Context.MODE_PRIVATE), dateTimeHelper)
}
