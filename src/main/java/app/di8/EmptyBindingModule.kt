/*
 * An empty Dagger module with no bindings, so including it changes nothing in a graph.
 */
package app.di8

import dagger.Module

@Module
abstract class EmptyBindingModule
