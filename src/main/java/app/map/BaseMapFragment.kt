/*
 * Base fragment that hosts an injected map fragment in a child container and forwards map
 * operations to it through the MapController interface. onCreate must run first: it casts the
 * injected fragment to MapController and places it in the container given by mapContainerId.
 * Subclasses then call dispatchInteraction, which launches one lifecycle-scoped coroutine per
 * operation and routes it by type to the matching controller call. Any returned object id or
 * result goes to the operation's callback, and failures are logged by LoggingExceptionHandler.
 */
package app.map

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.map3.MapController
import app.map4.AddDrawable
import app.map4.AddPolyline
import app.map4.MapFocusRequest
import app.map4.MapItemsRequest
import app.map4.MapOperation
import app.map4.RemoveMapObject
import app.map4.SetCameraToArea
import app.navigation3.FragmentNavigator2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import javax.inject.Inject

abstract class BaseMapFragment : Fragment() {

    @get:IdRes
    abstract val mapContainerId: Int
    /**
     * Set from mapFragment in onCreate; reading it before then throws.
     */
    lateinit var map: MapController
    @Inject
    lateinit var mapFragment: Fragment

    /**
     * Attached to every launch in dispatchInteraction, so an exception from a map call is logged
     * instead of crashing the app.
     */
    private val exceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler.Key)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The injected fragment must implement MapController, otherwise creation fails here with
        // ClassCastException.
        map = (mapFragment as? MapController ?: throw ClassCastException("Map fragment must implement MapInterface"))

        FragmentNavigator2.beginReplace(childFragmentManager, mapFragment, "fragment_map_tag", mapContainerId).commit()
    }

    protected fun dispatchInteraction(interaction: MapOperation) {
        // lifecycleScope cancels these coroutines when the fragment is destroyed, so operations
        // still suspended then never reach their callbacks.
        lifecycleScope.launch(exceptionHandler) {
            when (interaction) {
                is AddPolyline -> {
                    interaction.objectIdCallback(
                        map.addPolyline(
                            interaction.coordinates,
                            interaction.lineWidth,
                            interaction.lineColor
                        )
                    )
                }

                is AddDrawable -> {
                    interaction.objectIdCallback(
                        map.addDrawable(
                            interaction.coordinates,
                            interaction.drawableRes,
                            interaction.zIndex,
                            interaction.anchorX,
                            interaction.anchorY
                        )
                    )
                }

                is RemoveMapObject -> {
                    interaction.resultCallback(map.removeMapObject(interaction.objectId))
                }

                is SetCameraToArea -> {
                    map.setCameraToArea(
                        interaction.coordinates,
                        interaction.paddingStartInDpRes,
                        interaction.paddingTopInDpRes,
                        interaction.paddingEndInDpRes,
                        interaction.paddingBottomInDpRes,
                        interaction.animateMovement
                    )
                }

                is MapFocusRequest -> {
                    map.focusOn(
                        interaction.coordinates,
                        interaction.zoom,
                        interaction.bearing,
                        interaction.tilt,
                        interaction.paddingStart,
                        interaction.paddingTop,
                        interaction.paddingEnd,
                        interaction.paddingBottom,
                        interaction.animateMovement
                    )
                }

                // Each nested operation is dispatched in its own coroutine
                is MapItemsRequest -> {
                    // These launch on lifecycleScope directly, not as children of this coroutine,
                    // so one failing item is logged while the others still run.
                    interaction.items.forEach { dispatchInteraction(it) }
                }
            }
        }
    }
}
