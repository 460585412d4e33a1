/*
 * An empty Dagger module that contributes no bindings to any component that includes it.
 */
package app.di8

import dagger.Module

@Module
abstract class EmptyModule
