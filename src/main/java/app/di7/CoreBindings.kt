package app.di7

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module

/**
 * The bindings every other module builds on: the application context, taken from the Application
 * that the app component is created with.
 */
@Module
abstract class CoreBindings {

    @Binds
    abstract fun bindContext(application: Application): Context
}
