/*
 * Wraps a body in a collapsing toolbar scaffold with a back button and a title that animates as
 * the body scrolls. The scaffold state is remembered once and read inside the toolbar lambda, so
 * the title's size, start padding and weight follow the toolbar's progress each time the toolbar
 * recomposes. isDark picks the background, title color and icon tint.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun BackButtonCollapsingToolbarScaffold(
    isDark: Boolean,
    toolbarText: String,
    onBackButtonClick: () -> Unit,
    body: @Composable () -> Unit,
) {
    // Holds the toolbar's collapse progress across recompositions; ExitUntilCollapsed shrinks the
    // toolbar to its collapsed height before the body itself scrolls.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    // Each toolbar value blends linearly from its collapsed value at progress 0 to its expanded
    // value at progress 1. At progress 0.5 the title is 16 + 14 * 0.5 = 23 sp, its start padding
    // 64 - 44 * 0.5 = 42 dp, and its weight 550, halfway between Normal and Bold. The wider
    // collapsed padding leaves room for the back button at the start of the row.
    CollapsingToolbarScaffold(
        modifier = Modifier.background(
            when {
                isDark -> Color.Black
                else -> Color.White
            }
        ),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbar = {
            val progress = scaffoldState.toolbarState.progress
            val textSize = (16 + (30 - 16) * progress).sp
            val padding = (64 + (20 - 64) * progress).dp
            val fontWeight = FontWeight(
                ((FontWeight.Normal.weight +
                        (FontWeight.Bold.weight - FontWeight.Normal.weight)
                        * progress).toInt()))

            Box(
                modifier = Modifier
                    .background(if (isDark) Color.Black else Color.White)
                    .fillMaxWidth()
                    .height(120.dp)
                    .pin()
            )

            Text(
                modifier = Modifier
                    .road(
                        whenCollapsed = Alignment.CenterStart,
                        whenExpanded = Alignment.BottomStart,
                    )
                    .padding(
                        start = padding,
                        bottom = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                    ),
                text = toolbarText,
                color = if (isDark) Color.White else AppColors.textColor(),
                fontSize = textSize,
                fontWeight = fontWeight,
                fontFamily = AppFonts.fontFamily(),
            )

            IconButton(onClick = onBackButtonClick) {
                Icon(Icons.Filled.ArrowBack, "Button", tint = if (isDark) Color.White else Color.Black)
            }
        },
        body = {
            body()
        })
}
