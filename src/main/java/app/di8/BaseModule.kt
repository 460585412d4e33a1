/*
 * An empty Dagger module that declares no bindings and adds nothing to any graph.
 */
package app.di8

import dagger.Module

@Module
abstract class BaseModule
