/*
 * Renders the claimsSecondHeader title as a full-width lazy-list header: an h2 text with 20dp
 * spacers above and below, inside a column inset 20dp from the start. Being a @Composable
 * (LazyItemScope) -> Unit itself, an instance serves directly as item content. Background and text
 * colours both come from the darkTheme value captured in the constructor, so they do not follow
 * later theme changes on the same instance.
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

internal class ClaimsStickyHeaderSecond(
    private val darkTheme: Boolean
) :
    @Composable
    (LazyItemScope) -> Unit {


    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The modifier order matters: background first, then padding, so the start inset is
        // painted with the header colour and the row stays solid across its width.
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
                text = stringResource(ResourceIds.claimsSecondHeader),
                color = if (darkTheme) {
                    Color.White
                } else {
                    // Light theme uses the app header colour for the title; dark theme uses white
                    // on black.
                    AppColors.headerTextColor()
                },
                style = MaterialTheme.typography.h2
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
