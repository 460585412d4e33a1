/*
 * Draws the dashboard's latest-trips section. A header row holds a title and a "view all" link,
 * and below it a body is chosen from the state of the trips resource. A Ready resource with a
 * successful Result shows a sideways-scrolling row of trip cards. A Ready resource with a failed
 * Result shows a tappable retry card, and any other resource state shows a spinner. The composable
 * keeps no state of its own: every user action goes back to the caller through the lambda
 * parameters, and each colour switches on isDark.
 */
package app.dashboard.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.result2.Resource
import model.TripItem
import app.ui.theme.AppColors
import app.ui.component.hyperlinkText
import com.services.onlia.sense.R
import kotlin.Result

/**
 * isDark defaults to the system theme, so a caller passes it only to force one palette; tripsData
 * alone decides which body branch is drawn.
 */
@Composable
fun LatestTripsView(
    modifier: Modifier = Modifier,
    isDark: Boolean = isSystemInDarkTheme(),
    tripsData: Resource<Result<List<TripItem>>>,
    onTripDeleteClick: (Int, String) -> Unit,
    onTripConfirmClick: (Int) -> Unit,
    onTryAgainClick: () -> Unit,
    onAllTripsClick: () -> Unit,
    onTripClick: (Int) -> Unit
) {
    Column(
        modifier = modifier.background(if (isDark) Color.Black else Color.White)
    ) {
        // SpaceBetween pushes the title to the start and the "view all" link to the end of the
        // padded row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.dashboard_latest_trips_title),
                color = if (isDark) Color.White else AppColors.darkText(),
                fontSize = 20.sp,
                style = MaterialTheme.typography.h1
            )
            Text(
                text = stringResource(R.string.dashboard_last_trip_view_all),
                modifier = Modifier.clickable(onClick = onAllTripsClick),
                color = if (isDark) AppColors.accentOnDark() else AppColors.accentOnLight(),
                style = MaterialTheme.typography.body2
            )
        }

        // This fixed 20dp gap separates the header from whichever body is drawn below, including
        // the spinner.
        Spacer(modifier = Modifier.height(20.dp))

        // Only Resource.Ready leads to content; every other Resource subtype falls into the else
        // branch and shows the loading spinner, never an error.
        when (tripsData) {
            is Resource.Ready -> {
                val result = tripsData.resourceValue
                // Both this check and the exceptionOrNull check below run, but a Kotlin Result is
                // either success or failure, so exactly one of the trip row or the error card is
                // drawn; a successful empty list draws an empty row with no message.
                if (result.isSuccess) {
                    // getOrThrow cannot throw here, because isSuccess was just checked.
                    val trips = result.getOrThrow()
                    LazyRow(
                        modifier = Modifier.padding(start = 15.dp, end = 15.dp),
                        contentPadding = PaddingValues(5.dp)
                    ) {
                        // TripIdSelector keys every item by trip.id, so item state follows a trip
                        // when the list changes; lazy lists need distinct keys, so ids must be
                        // unique within the list. Each callback is bound to its trip by a small
                        // action object, so the item view gets no-argument lambdas.
                        items(
                            items = trips,
                            key = TripIdSelector
                        ) { challenge ->
                            LatestTripItemView(
                                tripData = challenge,
                                isDarkTheme = isDark,
                                onDeleteClick = TripDeleteAction(onTripDeleteClick, challenge),
                                onConfirmClick = TripConfirmAction(onTripConfirmClick, challenge),
                                onClick = TripOpenAction(onTripClick, challenge)
                            )
                        }
                    }
                }
                if (result.exceptionOrNull() != null) {
                    // The card, its title and the message below all call onTryAgainClick, so a tap
                    // anywhere on the error card asks the caller to retry.
                    Card(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .clickable(onClick = onTryAgainClick),
                        shape = RoundedCornerShape(15.dp),
                        backgroundColor = if (isDark) {
                            AppColors.cardBackgroundDark()
                        } else {
                            AppColors.cardBackgroundLight()
                        },
                        elevation = 0.dp
                    ) {
                        // The bottom padding is 60dp against 20dp on the other sides, which leaves
                        // extra empty space under the message inside the card.
                        Column(
                            modifier = Modifier.padding(
                                start = 20.dp,
                                top = 20.dp,
                                end = 20.dp,
                                bottom = 60.dp
                            )
                        ) {
                            Text(
                                text = stringResource(R.string.dashboard_all_trips_error_card_title),
                                modifier = Modifier.clickable(onClick = onTryAgainClick),
                                color = if (isDark) Color.White else AppColors.darkText(),
                                style = MaterialTheme.typography.body2
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            // The message is built from two string resources joined by a single
                            // space: the first part uses the plain text colour, and the second
                            // uses the accent colour in bold so it reads as the action.
                            val text = buildAnnotatedString {
                                append(
                                    AnnotatedString(
                                        text = stringResource(R.string.dashboard_all_trips_error_card_msg1),
                                        spanStyle = SpanStyle(
                                            color = if (isDark) Color.White else AppColors.darkText()
                                        )
                                    )
                                )
                                append(" ")
                                append(
                                    AnnotatedString(
                                        text = stringResource(R.string.dashboard_all_trips_error_card_msg2),
                                        spanStyle = SpanStyle(
                                            color = if (isDark) AppColors.accentOnDark() else AppColors.accentOnLight(),
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                )
                            }
                            // The clickable modifier sends a tap on the styled message to the same
                            // retry callback as the card.
                            hyperlinkText(
                                modifier = Modifier.clickable(onClick = onTryAgainClick),
                                textAlign = TextAlign.Start,
                                annotatedLinkString = text,
                                checkNetworkAvailable = TrueSupplier,
                                showNoNetworkSnackbar = EmptyAction
                            )
                        }
                    }
                }
            }

            else -> {
                // align is available here because this sits in the outer Column's scope, which
                // centres the spinner horizontally; the 60dp vertical padding gives the loading
                // state some height.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 60.dp, end = 20.dp, bottom = 60.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    color = if (isDark) AppColors.accentOnDark() else AppColors.accentOnLight()
                )
            }
        }

        // This trailing gap gives the section the same bottom spacing in every state.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
