package app.di7

import com.cyrano.sense.forceupdate.ForceUpdateActivity
import dagger.Module
import dagger.android.AndroidInjectionModule
import dagger.android.ContributesAndroidInjector

/**
 * The injectors of the activities and fragments that ask for injection (AndroidInjection.inject):
 * each screen's subcomponent factory, keyed by the screen's class.
 */
@Module(includes = [AndroidInjectionModule::class])
abstract class ActivityBindingsModule {

    @ContributesAndroidInjector
    abstract fun forceUpdateActivity(): ForceUpdateActivity
}
