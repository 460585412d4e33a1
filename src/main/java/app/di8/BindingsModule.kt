/*
 * An empty abstract Dagger module that contributes no bindings to its graph.
 */
package app.di8

import dagger.Module

@Module
abstract class BindingsModule
