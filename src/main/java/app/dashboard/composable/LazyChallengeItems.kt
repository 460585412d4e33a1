package app.dashboard.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.trip.Trip2

class LazyChallengeItems(
    private val trips: List<Trip2>,
    private val selected: Boolean,
    // Change flags of the enclosing composable
    private val parentChanged: Int,
    private val onDelete: (Any?, Any?) -> Any?,
    private val onConfirm: (Any?) -> Any?,
    private val onOpen: (Any?) -> Any?
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 0xE carry the scope's state; when unset, record whether the scope changed (0x4) or
        // stayed the same (0x2).
        val mask = if ((changed and 0xE) == 0) {
            changed or if (composer.changed(scope)) 0x4 else 0x2
        } else {
            changed
        }
        // Bits 0x70 carry the index's state the same way: 0x20 changed, 0x10 unchanged.
        val updatedMask = if ((mask and 0x70) == 0) {
            mask or if (composer.changed(index)) 0x20 else 0x10
        } else {
            mask
        }
        // The item body is skipped only when both arguments are known unchanged and the composer
        // allows skipping.
        if ((updatedMask and 0x2DB) != 0x92 || !composer.skipping) {
            val trip = trips[index]
            LatestTripItemView(
                trip = trip,
                selected = selected,
                onDelete = TripDeleteAction(onDelete, trip),
                onConfirm = TripConfirmAction(onConfirm, trip),
                onOpen = TripOpenAction(onOpen, trip)
            )
            // Fixed 20dp gap follows every item, including the last.
            Spacer(modifier = Modifier.width(20.dp))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
