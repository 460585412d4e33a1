/*
 * Shows a reward-added sheet: a gradient card with a close icon, a reward image, a headline, a
 * redeem-by date line and a pill-shaped wallet button. The composable holds no state of its own;
 * the caller supplies the date and both callbacks and decides when the sheet appears or goes away.
 * Each tap is passed straight to the matching callback.
 */
package app.dashboard.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyrano.core.data.model.common.CyranoDateTime
import com.cyrano.core.data.model.common.CyranoDateTimeFormat

import com.services.onlia.sense.R
import app.ui.theme.AppColors
import app.ui.theme.AppFonts

/**
 * Takes redeemByDate only as display text; the close icon calls onClickCloseButton and the wallet
 * button calls onGoToWalletClick, each once per tap.
 */
@Composable
fun NewRewardAddedDrawerView(
    modifier: Modifier = Modifier,
    redeemByDate: CyranoDateTime,
    onGoToWalletClick: () -> Unit,
    onClickCloseButton: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so its size or offset settings come before
    // the forced full width. Only the top corners are rounded (40dp) and the bottom corners are
    // square, so the card reads as a sheet rising from the bottom edge.
    Card(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
        ),
        shape = RoundedCornerShape(
            topStart = 40.dp,
            topEnd = 40.dp, bottomStart = 0.dp, bottomEnd = 0.dp,
        ),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(AppColors.gradientStartColor(), AppColors.gradientEndColor())
                        )
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Padding is placed before clickable, so the 30dp top and end margin is not part
                // of the tap area; only the icon itself closes the sheet.
                Image(
                    painter = painterResource(id = R.drawable.ic_close_button_insurance),
                    contentDescription = stringResource(id = R.string.content_desc_image),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 30.dp, end = 30.dp)
                        .clickable { onClickCloseButton() }
                )
                Spacer(modifier = Modifier.height(30.dp))
                // This image and the close icon share the same generic content description string.
                Image(
                    painter = painterResource(id = R.drawable.ic_reward_added),
                    contentDescription = stringResource(id = R.string.content_desc_image),
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The 80dp side padding narrows the headline so that longer text wraps onto
                // centred lines.
                Text(
                    stringResource(id = R.string.dashboard_new_reward_added),
                    modifier = Modifier.padding(start = 80.dp, end = 80.dp),
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily()
                    ),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The label and the formatted date are joined with a single space, and the date
                // goes through the MMMMdd pattern. A different pattern or locale changes this
                // line's length, and the centred 40dp-padded text wraps to fit.
                Text(
                    stringResource(id = R.string.dashboard_reward_redeem_by) + " " + redeemByDate.getFormattedUniversalDateTime(
                        CyranoDateTimeFormat.MMMMdd
                    ),
                    modifier = Modifier.padding(start = 40.dp, end = 40.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(30.dp))
                // RoundedCornerShape(50) is a percentage, so the ends are fully rounded at any
                // height. The empty contentPadding lets the inner text's 20dp by 40dp padding
                // alone set the button size.
                OutlinedButton(
                    onClick = onGoToWalletClick,
                    shape = RoundedCornerShape(50),
                    border = BorderStroke(
                        width = 2.dp,
                        color = Color.White
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(),
                    content = {
                        Text(
                            text = stringResource(id = R.string.dashboard_go_to_wallet),
                            modifier = Modifier.padding(vertical = 20.dp, horizontal = 40.dp),
                            style = TextStyle(
                                fontWeight = FontWeight.Bold,
                                fontSize = 13.sp,
                                fontFamily = AppFonts.fontFamily()
                            ),
                        )
                    }
                )
                // The 100dp spacer leaves room below the button at the bottom of the sheet.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    )
}
