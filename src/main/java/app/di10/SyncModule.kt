/*
 * Dagger module that only pulls in ActivityBindingsModule, adding no bindings itself.
 */
package app.di10

import app.di7.ActivityBindingsModule
import dagger.Module

@Module(includes = [ActivityBindingsModule::class])
abstract class SyncModule
