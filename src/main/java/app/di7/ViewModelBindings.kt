package app.di7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.ViewModelFactoryFactory
import dagger.MapKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.Multibinds
import javax.inject.Provider
import kotlin.reflect.KClass

/** The key of a view model's provider in the map that app.viewmodel2.ViewModelFactory reads. */
@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/**
 * The ViewModelProvider.Factory that screens inject: app.viewmodel2.ViewModelFactory over the map
 * of view model providers, each bound below with @IntoMap and its @ViewModelKey.
 */
@Module
abstract class ViewModelBindings {

    @Multibinds
    abstract fun viewModels(): Map<Class<out ViewModel>, ViewModel>

    companion object {
        @Provides
        fun provideViewModelFactory(
            viewModels: Provider<Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>>
        ): ViewModelProvider.Factory = ViewModelFactoryFactory.create(viewModels).get()
    }
}
