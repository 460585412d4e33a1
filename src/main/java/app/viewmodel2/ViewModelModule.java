/*
 * Declares an empty Dagger module with no bindings of its own.
 */
package app.viewmodel2;

import dagger.Module;

@Module
public abstract class ViewModelModule {
}
