/*
 * Draws a clickable 150 dp banner card with a remote background image and two lines of white bold
 * text over it. Taps anywhere on the card go to onClick, and Coil loads the image from
 * backgroundImageUrl.
 */
package app.dashboard.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import com.services.onlia.sense.R
import coil.compose.AsyncImage

@Composable
fun MonthlyChallengeView(
    titleText: String,
    subtitleText: String,
    backgroundImageUrl: String,
    onClick: () -> Unit
) {
    // The card's content sits in a Material Surface, which stacks its children. The column below
    // is therefore drawn over the image rather than under it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .background(Color.Transparent)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(15.dp)
    ) {
        // The image scales to fill the card's width, and ContentScale.FillWidth keeps its aspect
        // ratio.
        AsyncImage(
            backgroundImageUrl,
            stringResource(R.string.content_desc_image),
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillWidth
        )
        // The 160 dp end padding keeps both lines of text in the left part of the banner.
        Column(
            modifier = Modifier.padding(start = 30.dp, top = 25.dp, end = 160.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = titleText,
                color = Color.White,
                fontSize = 25.sp,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.primary()
                )
            )
            Spacer(Modifier.height(5.dp))
            Text(
                text = subtitleText,
                color = Color.White,
                fontSize = 13.sp,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.secondary()
                )
            )
            // This spacer leaves room under the subtitle inside the fixed-height card.
            Spacer(Modifier.height(30.dp))
        }
    }
}
