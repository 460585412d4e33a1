/*
 * Holds two composable lambdas, each drawing one trip-type icon, built once when the object is
 * first used and then shared by every caller. A caller invokes one directly with its Composer and
 * an Int, the shape that composableLambdaInstance produces for a block with no parameters.
 */
package app.dashboard.composable

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.services.onlia.sense.R

// Trip type icons shown in the latest trip item.
@Suppress("UNCHECKED_CAST")
object LatestTripItemSingletons {
    /**
     * Draws the passenger mark. The cast to a Unit-returning function type cannot be checked at
     * runtime, which is why the object suppresses UNCHECKED_CAST.
     */
    val passengerIconLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 592806334,
        tracked = false,
        block = @Composable {
            Image(
                painter = painterResource(id = R.drawable.ic_mark_passenger),
                contentDescription = stringResource(id = R.string.content_desc_image)
            )
        }
    ) as (Composer, Int) -> Unit

    /**
     * Built the same way as the passenger icon, with its own key and the driver drawable; both
     * share one content description string.
     */
    val driverIconLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1091785305,
        tracked = false,
        block = @Composable {
            Image(
                painter = painterResource(id = R.drawable.ic_mark_driver),
                contentDescription = stringResource(id = R.string.content_desc_image)
            )
        }
    ) as (Composer, Int) -> Unit
}
