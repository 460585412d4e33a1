/*
 * Dagger module with no bindings, so including it adds nothing to a component.
 */
package app.di6

import dagger.Module

@Module
class EmptyModule
