package app.di7

import dagger.Module
import dagger.android.AndroidInjectionModule

/**
 * The injectors of the activities and fragments that ask for injection (AndroidInjection.inject):
 * each screen's subcomponent factory, keyed by the screen's class.
 */
@Module(includes = [AndroidInjectionModule::class])
abstract class ActivityBindingsModule
