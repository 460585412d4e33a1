/*
 * Renders one dashboard card for a TripItem and picks between two layouts using the item's
 * isPendingForDriverSelection flag. Scored trips make the whole card clickable and show the
 * overall rating, a distraction badge and a star score. Pending trips instead show two icon
 * buttons wired to the delete and confirm callbacks. While such a trip ended within the last 24
 * hours and has a remainingTime, a countdown text also appears. Colors follow the isDarkTheme
 * parameter, which defaults to the system setting. Nothing is remembered between compositions, so
 * every value is derived again from tripData.
 */
package app.dashboard.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.time.TimeFormatter
import model.TripItem
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import com.cyrano.core.data.model.common.CyranoDateTime
import com.cyrano.core.data.model.common.CyranoDateTimeFormat
import com.services.onlia.sense.R
import java.util.Locale
import org.joda.time.format.ISODateTimeFormat

/**
 * onClick can fire only for scored trips, while onDeleteClick and onConfirmClick are reachable
 * only through the icon buttons shown for pending trips.
 */
@Composable
fun LatestTripItemView(
    modifier: Modifier = Modifier,
    tripData: TripItem,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    onDeleteClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onClick: () -> Unit,
) {
    // This single flag drives the card's clickability, the choice of rating versus buttons, and
    // whether the countdown can appear.
    val isScored = !tripData.isPendingForDriverSelection
    // The clickable modifier is disabled for pending trips, and its lambda checks isScored again,
    // so onClick is not invoked for them by either path.
    Card(
        modifier = modifier
            .clickable(
                enabled = isScored,
                onClick = {
                    if (isScored)
                        onClick()
                }
            )
            .width(325.dp),
        shape = RoundedCornerShape(15.dp),
        backgroundColor = if (isDarkTheme) AppColors.darkCardBackground() else Color.White,
        elevation = 4.dp
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header shows the "today" string when the trip started today, and otherwise the
            // start date in the EMMMdd format.
            Text(
                text = if (tripData.tripStartDateTime.isToday) {
                    stringResource(id = R.string.latest_trip_date_today)
                } else {
                    // Upper-casing with a fixed Canadian locale keeps the case mapping independent
                    // of the device's default locale.
                    tripData.tripStartDateTime.getFormattedUniversalDateTime(CyranoDateTimeFormat.EMMMdd)
                        .uppercase(Locale.CANADA)
                },
                color = if (isDarkTheme) Color.White else AppColors.textColor(),
                style = MaterialTheme.typography.subtitle2
            )

            Spacer(modifier = Modifier.height(25.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both ends are turned into ISO strings and reparsed with Joda's dateTimeParser so
                // TimeFormatter receives Joda DateTime values; a string the parser rejects throws
                // an IllegalArgumentException during composition.
                Text(
                    text = TimeFormatter(LocalContext.current).formatTimeRange(
                        ISODateTimeFormat.dateTimeParser().parseDateTime(tripData.tripStartDateTime.getIsoDateTime()),
                        ISODateTimeFormat.dateTimeParser().parseDateTime(tripData.tripEndDateTime.getIsoDateTime())
                    ),
                    color = if (isDarkTheme) Color.White else AppColors.textColor(),
                    style = MaterialTheme.typography.overline
                )
                // Scored trips show the overall rating as plain text in the large h2 style on the
                // right of the time range.
                if (isScored) {
                    Text(
                        text = tripData.overallRating.toString(),
                        color = if (isDarkTheme) Color.White else AppColors.textColor(),
                        style = MaterialTheme.typography.h2
                    )
                } else {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // The first button calls onDeleteClick and uses the passenger icon; the
                        // icon lambda is cast to composable content.
                        IconButton(
                            onClick = onDeleteClick,
                            modifier = Modifier.height(30.dp),
                            content = LatestTripItemSingletons.passengerIconLambda as @Composable () -> Unit
                        )

                        // The second button calls onConfirmClick and uses the driver icon.
                        IconButton(
                            onClick = onConfirmClick,
                            modifier = Modifier.height(30.dp),
                            content = LatestTripItemSingletons.driverIconLambda as @Composable () -> Unit
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(25.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The countdown requires all three conditions: the trip is pending, its end is
                // later than now minus 24 hours, and remainingTime is non-null. Any other trip
                // gets the distraction row and stars instead.
                if (!isScored && CyranoDateTime.now().minusHours(24)
                        .isBefore(tripData.tripEndDateTime) && tripData.remainingTime != null
                ) {
                    val leftToDelete =
                        stringResource(id = R.string.dashboard_trips_left_to_delete)

                    // The condition above already checked remainingTime for null, so this non-null
                    // assertion relies on the value not changing between the two reads.
                    val totalSecondsLeft = tripData.remainingTime!!

                    // Remaining time before an unconfirmed trip is deleted, as "X hrs Y mins"
                    val secondsInOneHour: Long = 3600
                    // remainingTime is treated as seconds. For example, 5430 seconds gives 5430 /
                    // 3600 = 1 hour.
                    val hours = (totalSecondsLeft / secondsInOneHour).toInt()
                    // Continuing the example, (5430 % 3600) / 60 = 1830 / 60 = 30 minutes; any
                    // leftover seconds are dropped.
                    val minutes = ((totalSecondsLeft % secondsInOneHour) / 60).toInt()
                    val stringBuilder = StringBuilder()

                    // Zero hours adds nothing, one hour uses the singular "hr", and any other
                    // count uses "hrs".
                    when (hours) {
                        0 -> stringBuilder.append("")
                        1 -> stringBuilder.append("$hours hr")
                        else -> stringBuilder.append("$hours hrs")
                    }
                    // Minutes follow the same singular and plural rule as hours, and a space is
                    // added in front only when the minute count is nonzero.
                    when (minutes) {
                        0 -> stringBuilder.append("")
                        1 -> {
                            stringBuilder.append(" ")
                            stringBuilder.append("$minutes min")
                        }
                        else -> {
                            stringBuilder.append(" ")
                            stringBuilder.append("$minutes mins")
                        }
                    }
                    // The localized suffix goes after a space, so 5430 seconds renders as "1 hr 30
                    // mins" followed by the left-to-delete text.
                    stringBuilder.append(" $leftToDelete")

                    Text(
                        text = stringBuilder.toString(),
                        color = if (isDarkTheme) Color.White else AppColors.accentColor(),
                        fontSize = 13.sp,
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.primaryFamily()
                        )
                    )
                } else {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The icon, the label text and the label color all switch on
                        // tripData.distracted between their distracted and undistracted variants.
                        Image(
                            painter = painterResource(id = if (tripData.distracted) R.drawable.ic_distracted else R.drawable.ic_undistracted),
                            contentDescription = stringResource(id = R.string.content_desc_image)
                        )

                        Spacer(modifier = Modifier.width(5.dp))

                        Text(
                            text = stringResource(id = if (tripData.distracted) R.string.distracted else R.string.undistracted),
                            color = if (tripData.distracted) AppColors.distractedColor() else AppColors.undistractedColor(),
                            style = MaterialTheme.typography.overline
                        )
                    }

                    // The star score is drawn only when stars is non-null, and its value is
                    // converted to Int with toInt before being passed to TripScoreView.
                    tripData.stars?.let {
                        TripScoreView(
                            rate = it.toInt()
                        )
                    }
                }

            }
        }
    }
}
