/*
 * Dagger module with no bindings of its own beyond CoreBindings.
 */
package app.di10

import app.di7.CoreBindings
import dagger.Module

@Module(includes = [CoreBindings::class])
abstract class DataModule
