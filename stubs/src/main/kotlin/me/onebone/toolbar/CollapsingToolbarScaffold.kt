// Stand-in for the compose-collapsing-toolbar library (me.onebone:toolbar-compose), which no
// registry here serves: only the members the app calls. The toolbar stays expanded: its items stand
// in a box, each where its road puts it when expanded, and the body fills the rest below it.
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

enum class ScrollStrategy { EnterAlways, EnterAlwaysCollapsed, ExitUntilCollapsed }

/** Height state of the toolbar; progress runs from 0 (collapsed) to 1 (expanded). */
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) {
    var minHeight: Int = 0
    var maxHeight: Int = Int.MAX_VALUE
    var height: Int = initial

    val progress: Float
        get() = if (maxHeight == minHeight) 0f
        else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)
}

class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState, initialOffsetY: Int = 0) {
    var offsetY: Int = initialOffsetY
}

interface CollapsingToolbarScope {
    fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier
    fun Modifier.pin(): Modifier
}

interface CollapsingToolbarScaffoldScope

@Composable
fun rememberCollapsingToolbarState(initial: Int = Int.MAX_VALUE): CollapsingToolbarState =
    CollapsingToolbarState(initial)

@Composable
fun rememberCollapsingToolbarScaffoldState(
    toolbarState: CollapsingToolbarState = rememberCollapsingToolbarState()
): CollapsingToolbarScaffoldState = CollapsingToolbarScaffoldState(toolbarState)

@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    enabled: Boolean = true,
    toolbarModifier: Modifier = Modifier,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit
) {
    Column(modifier) {
        Box(toolbarModifier.fillMaxWidth()) {
            val box = this
            object : CollapsingToolbarScope {
                override fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment) = with(box) { align(whenExpanded) }
                override fun Modifier.pin() = this
            }.toolbar()
        }
        Box(Modifier.weight(1f)) { object : CollapsingToolbarScaffoldScope {}.body() }
    }
}
