/*
 * Dagger module that adds no bindings itself, only including CoreBindings.
 */
package app.di

import app.di7.CoreBindings

import dagger.Module

@Module(includes = [CoreBindings::class])
abstract class NetworkModule
