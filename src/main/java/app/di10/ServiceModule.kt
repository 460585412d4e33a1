/*
 * Dagger module combining CoreBindings with ManagerModule's FocusTracker bindings, adding none
 * itself.
 */
package app.di10

import app.di7.CoreBindings
import dagger.Module

@Module(includes = [CoreBindings::class, ManagerModule::class])
abstract class ServiceModule
