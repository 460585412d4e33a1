/*
 * Holds two shared composable lambdas for the empty-badges state of the dashboard. The first draws
 * a background picture and white bold title and subtitle text. The second renders OnNoBadgesView
 * with a do-nothing action. Both are created once when the object is first accessed, and each is
 * invoked with a Composer and an Int like any other composable lambda instance.
 */
package app.dashboard.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import com.services.onlia.sense.R

// Content shown when the user has no badges yet.
@Suppress("UNCHECKED_CAST")
object NoBadgesViewSingletons {
    /**
     * Has no parameters, so every caller gets the same picture and strings, which come from
     * resources in the current locale.
     */
    val emptyBadgesLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1470525270,
        tracked = false,
        block = @Composable {
            // This Image and the Column below have no shared wrapper, so whether the text overlays
            // the picture or sits below it depends on the layout that invokes this lambda.
            Image(
                painter = painterResource(id = R.drawable.badges_empty_background),
                contentDescription = stringResource(id = R.string.content_desc_image),
                modifier = Modifier
            )
            // Insets the text block by 30 dp from the start and top edges only, so long text can
            // reach the end edge.
            Column(modifier = Modifier.padding(start = 30.dp, top = 30.dp)) {
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.dashboard_badges_empty_title),
                    fontSize = 25.sp,
                    style = TextStyle(
                        fontFamily = AppFonts.primaryFontFamily(),
                        fontWeight = FontWeight.Bold
                    ),
                    color = Color.White
                )
                // Sets the vertical gap of 10 dp between the 25 sp title and the 13 sp subtitle.
                Spacer(modifier = Modifier.height(height = 10.dp))
                // Uses the secondary font family, while the title uses the primary one; both are
                // bold.
                Text(
                    text = stringResource(R.string.dashboard_badges_empty_subtitle),
                    fontSize = 13.sp,
                    style = TextStyle(
                        fontFamily = AppFonts.secondaryFontFamily(),
                        fontWeight = FontWeight.Bold
                    ),
                    color = Color.White
                )
            }
        }
    ) as (Composer, Int) -> Unit

    /**
     * Wraps OnNoBadgesView so callers can pass it as a ready-made slot.
     */
    val emptyBadgesActionLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -951232597,
        tracked = false,
        block = @Composable {
            // Passes an empty trailing lambda, so any action OnNoBadgesView exposes through it
            // does nothing here.
            OnNoBadgesView {}
        }
    ) as (Composer, Int) -> Unit
}
