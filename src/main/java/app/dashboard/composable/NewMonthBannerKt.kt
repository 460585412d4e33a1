/*
 * Renders a dismissible banner card announcing a new month. A small close icon sits at the top
 * right, above a row that pairs a calendar icon with a white semibold message. The banner keeps no
 * visibility state of its own: tapping the close icon only invokes the caller's callback, so the
 * caller must stop composing it.
 */
package app.dashboard.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import com.services.onlia.sense.R

@Composable
fun NewMonthBanner(onclickCloseBtn: () -> Unit){
    Card(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
        elevation = 4.dp,
        shape = RoundedCornerShape(4.dp)) {
        // Background comes before padding, so the info-bar colour also fills the padded area and
        // covers the whole card.
        Column (modifier = Modifier
            .background(AppColors.infoBar())
            .padding(start = 10.dp, end = 5.dp, top = 5.dp, bottom = 15.dp),
            horizontalAlignment = Alignment.End
        ){
            // The column aligns its children to the End, which pins this icon to the right edge;
            // clickable follows size, so the touch area is only 16dp.
            Image(painter = painterResource(id = R.drawable.ub_ic_close),
                contentDescription = "calendar",
                modifier = Modifier
                    .size(16.dp).clickable(onClick = onclickCloseBtn)
            )
            // The row is end-aligned too, which shows only when the icon and text are narrower
            // than the card.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = R.drawable.ic_calendar_color),
                    contentDescription = "calendar",
                    modifier = Modifier.size(24.dp)
                )

                Text(
                    text = stringResource(id = R.string.dashboard_info_bar_new_month) ,
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                    style = TextStyle(
                        fontSize = 13.sp, fontFamily = AppFonts.primary(),
                        fontWeight = FontWeight.SemiBold,
                        color = Color.White
                    )
                )
            }
        }
    }

}
