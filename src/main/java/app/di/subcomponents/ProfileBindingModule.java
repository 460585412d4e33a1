/*
 * Declares no bindings of its own; including it brings in ActivityBindingsModule's bindings.
 */
package app.di.subcomponents;

import dagger.Module;

import app.di7.ActivityBindingsModule;

@Module(
    includes = ActivityBindingsModule.class
)
public abstract class ProfileBindingModule { }
