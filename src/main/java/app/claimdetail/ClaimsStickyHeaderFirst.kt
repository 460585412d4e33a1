/*
 * Draws a full-width header row for a lazy list: a column holding the claimsFirstHeader title in
 * h2 style between two 20dp spacers. The class itself is the composable item lambda, so an
 * instance can be passed wherever a @Composable (LazyItemScope) -> Unit is expected. The darkTheme
 * flag is fixed at construction and picks both the background and the title colour, so following a
 * theme change takes a new instance.
 */
package app.claimdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.services.onlia.sense.R.string as ResourceIds
import app.ui.theme.AppColors

internal class ClaimsStickyHeaderFirst(
    private val darkTheme: Boolean
) :
    @Composable
    (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Background is applied before padding, so the coloured area spans the full width and the
        // 20dp start inset lies inside it instead of leaving an uncoloured strip.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (darkTheme) {
                        Color.Black
                    } else {
                        Color.White
                    }
                )
                .padding(start = 20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(ResourceIds.claimsFirstHeader),
                color = if (darkTheme) {
                    Color.White
                } else {
                    // In light theme the title takes the app's header colour rather than plain
                    // black.
                    AppColors.headerTextColor()
                },
                style = MaterialTheme.typography.h2
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
