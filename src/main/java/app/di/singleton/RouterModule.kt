/*
 * A Dagger module that declares no bindings or provider methods.
 */
package app.di.singleton

import dagger.Module

@Module
abstract class RouterModule
