/*
 * Renders a vertical list of promotion cards, one for each DashboardPromo, each showing the promo
 * image with a header tag, title and subtitle drawn over it in white. Tapping a card passes its
 * targetUrl to the openUrl extension on the composition's Context. An empty list draws only an
 * empty full-width Column.
 */
package app.dashboard.composable

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.time.openUrl
import app.ui.theme.AppFonts
import coil.compose.AsyncImage
import com.cyrano.sense.datarepository.remote.dashboard.DashboardPromo
import com.services.onlia.sense.R
import java.util.Locale

@Composable
fun DashboardPromoView(
    promoList: List<DashboardPromo>
) {
    // Read here during composition because the click lambdas run outside composition and cannot
    // read CompositionLocals themselves, so they capture this value instead.
    val context: Context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No keys are given, so cards are identified by their position in the list.
        promoList.forEach { promo ->
            Card(modifier = Modifier
                .height(200.dp)
                .background(Color.Transparent)
                .clickable {
                    // Each card's lambda captures its own promo, so a tap opens the URL of the
                    // card that was tapped.
                    context.openUrl(promo.targetUrl)
                },
                shape = RoundedCornerShape(15.dp),
                content = {
                    AsyncImage(
                        model = promo.imageUrl,
                        contentDescription = stringResource(id = R.string.content_desc_image),
                        contentScale = ContentScale.FillWidth
                    )
                    Column (modifier = Modifier
                        .padding(start = 30.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start

                        ) {
                        // Card places its content in a Surface, which stacks its children, so this
                        // Column is drawn on top of the image; this 30dp top gap and the 30dp
                        // start padding set the tag in from the image's top-left corner.
                        Spacer(modifier = Modifier.height(30.dp))
                        // Header tag, uppercased with Canadian locale rules and set on a rounded
                        // chip of white at alpha 40 out of 255, roughly 16 percent opacity, so the
                        // image shows through behind it.
                        Text(
                            text = promo.headerTitle.uppercase(Locale.CANADA),
                            modifier = Modifier
                                .background(
                                    color = Color(
                                        red = 255,
                                        green = 255,
                                        blue = 255,
                                        alpha = 40,
                                    ),
                                    shape = RoundedCornerShape(4.dp),
                                )
                                .padding(10.dp, 3.dp, 10.dp, 3.dp),
                            color = Color.White,
                            fontSize = 12.sp,
                            style = TextStyle(
                                fontFamily = AppFonts.primaryFont(),
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        // The 120dp end padding makes the large title wrap well short of the
                        // card's right edge; the smaller subtitle below uses a narrower 70dp.
                        Text(
                            text = promo.title,
                            modifier = Modifier.padding(0.dp, 0.dp, 120.dp, 0.dp),
                            color = Color.White,
                            fontSize = 25.sp,
                            style = TextStyle(
                                fontFamily = AppFonts.primaryFont(),
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Spacer(modifier = Modifier.height(15.dp))
                        Text(
                            text = promo.subtitle,
                            modifier = Modifier.padding(0.dp, 0.dp, 70.dp, 0.dp),
                            color = Color.White,
                            fontSize = 13.sp,
                            style = TextStyle(
                                fontFamily = AppFonts.secondaryFont(),
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                })
            // Added after every card, the last one included, so the list ends with 30dp of
            // trailing space.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
