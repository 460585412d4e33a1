/*
 * Dagger module declaring nothing itself; installing it brings in CoreBindings.
 */
package app.di7

import dagger.Module

@Module(includes = [CoreBindings::class])
abstract class NetworkModule
