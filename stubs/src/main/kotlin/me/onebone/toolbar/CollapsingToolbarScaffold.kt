// Stand-in for the compose-collapsing-toolbar library (me.onebone:toolbar-compose), which no
// registry here serves: only the members the app calls. This module is built without the Compose
// compiler plugin, so the composables below keep their signatures only.
package me.onebone.toolbar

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
    throw UnsupportedOperationException("compose-collapsing-toolbar is not on the class path")
}
