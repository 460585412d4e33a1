/*
 * Declares no bindings of its own; installing it brings in everything that CoreBindings declares.
 */
package app.di4;

import app.di7.CoreBindings;
import dagger.Module;

@Module(includes = CoreBindings.class)
public abstract class InjectionModule {
}
