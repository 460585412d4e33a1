/*
 * Empty Dagger module whose only job is to include CoreBindings.
 */
package app.di.modules;

import dagger.Module;

import app.di7.CoreBindings;

@Module(includes = {CoreBindings.class})
public abstract class ScreenModule {
}
