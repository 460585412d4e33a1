/*
 * Holds one shared lambda that supplies the content of the go-to-wallet button in the reward
 * drawer. The lambda takes a RowScope first, the receiver a button content slot provides, followed
 * by a Composer and an Int. It draws white button-style text centered inside a transparent box,
 * and it is created once when the object is first accessed.
 */
package app.dashboard.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.services.onlia.sense.R

// Content of the "go to wallet" outlined button in the reward drawer.
@Suppress("UNCHECKED_CAST")
object RewardDrawerSingletons {
    /**
     * The RowScope argument is ignored, so no row-specific modifiers such as weight are applied.
     * The cast to a three-parameter Unit-returning function is unchecked.
     */
    val goToWalletButtonLambda: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        key = -1959310374,
        tracked = false,
        block = @Composable { _: RowScope ->
            Box(
                modifier = Modifier.background(Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                // The 20 dp vertical and 40 dp horizontal padding sits inside the box, so it
                // widens the clickable content area rather than adding space outside the button.
                Text(
                    text = stringResource(R.string.dashboard_reward_go_to_wallet),
                    modifier = Modifier.padding(vertical = 20.dp, horizontal = 40.dp),
                    style = MaterialTheme.typography.button,
                    color = Color.White
                )
            }
        }
    ) as (RowScope, Composer, Int) -> Unit
}
