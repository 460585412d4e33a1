/*
 * Renders one lazy-list row per trip index. Each trip is shown with delete, confirm and open
 * actions bound to it, followed by a 20 dp gap. invoke turns the change flags into a mask, then
 * either runs the item content or skips its group.
 */
package app.dashboard.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.TripItem

class LazyChallengeItems(
    private val trips: List<TripItem>,
    private val selected: Boolean,
    // Change flags of the enclosing composable
    private val parentChanged: Int,
    private val onDelete: (Int, String) -> Unit,
    private val onConfirm: (Int) -> Unit,
    private val onOpen: (Int) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    // The item body as a composable lambda, so this plain invoke can run it with the composer it
    // was handed.
    private val itemContent = composableLambdaInstance(
        key = 1520133540,
        tracked = true,
        block = @Composable { trip: TripItem ->
            LatestTripItemView(
                tripData = trip,
                isDarkTheme = selected,
                onDeleteClick = TripDeleteAction(onDelete, trip),
                onConfirmClick = TripConfirmAction(onConfirm, trip),
                onClick = TripOpenAction(onOpen, trip)
            )
            Spacer(modifier = Modifier.width(20.dp))
        }
    )

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The composer is asked only when the caller left the scope bits unset: it adds 0x4 for a
        // new scope and 0x2 otherwise.
        val mask = if ((changed and 0xE) == 0) {
            changed or if (composer.changed(scope)) 0x4 else 0x2
        } else {
            changed
        }
        // The index bits work the same way: 0x20 if the index changed, 0x10 if not.
        val updatedMask = if ((mask and 0x70) == 0) {
            mask or if (composer.changed(index)) 0x20 else 0x10
        } else {
            mask
        }
        // Only the caller's flags can set 0x80. With changed = 0 and nothing new, the mask is
        // 0x12, not 0x92, so the item still runs.
        if ((updatedMask and 0x2DB) != 0x92 || !composer.skipping) {
            itemContent(trips[index], composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
