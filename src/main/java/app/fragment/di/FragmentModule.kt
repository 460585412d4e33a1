/*
 * Dagger module that binds Fragment to RouteMapFragment.newInstance(), called again for each
 * injection because the provider is unscoped.
 */
package app.fragment.di

import androidx.fragment.app.Fragment
import app.map2.RouteMapFragment
import dagger.Module
import dagger.Provides

@Module
object FragmentModule {

    @Provides
    fun provideFragment(): Fragment = RouteMapFragment.newInstance()

}
