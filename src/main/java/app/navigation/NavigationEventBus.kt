package app.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries navigation requests from view models to the activity that hosts their screens: a view
 * model calls [navigate], the activity collects [destinations] and shows each destination.
 */
class NavigationEventBus {

    private val requests = MutableSharedFlow<NavigationDestination>(extraBufferCapacity = 8)

    val destinations: SharedFlow<NavigationDestination> = requests.asSharedFlow()

    fun navigate(destination: NavigationDestination) {
        requests.tryEmit(destination)
    }
}
