/*
 * Renders a bill-pay card with the amount due and a pay button, or nothing at all when visible is
 * false. When a target time is given, a seconds value held in Compose state is refreshed by a
 * one-second tick posted to a main-thread Handler. Each new value recomposes the countdown text
 * and the button's enabled state. The tick is scheduled inside a DisposableEffect, and its
 * HandlerDisposable removes the pending callback when the effect restarts or the view leaves
 * composition. Without a time, a fixed message and a button with default enabling are shown.
 */
package app.insurance.billpay

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.services.onlia.sense.R
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.common.CyranoDateTime

/**
 * isDark defaults to the system theme and picks both the background and every text color below.
 */
@Composable
fun InsuranceBillPayNowView(
    modifier: Modifier = Modifier,
    visible: Boolean,
    isDark: Boolean = isSystemInDarkTheme(),
    time: CyranoDateTime? = null,
    amountDue: DollarAmount,
    onPayNowButtonClick: () -> Unit
) {
    // When visible turns false nothing is emitted, so a running countdown effect is disposed and
    // its pending tick removed. Its remembered seconds are also dropped and recomputed if the view
    // reappears.
    if (visible) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    if (isDark) {
                        AppColors.darkBackground()
                    } else {
                        AppColors.lightBackground()
                    }
                )
        ) {
            Column {
                Spacer(Modifier.height(25.dp))

                Row(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.amount_due_label),
                        modifier = Modifier.weight(2f),
                        color = if (isDark) {
                            Color.White
                        } else {
                            AppColors.textColor()
                        },
                        fontSize = 20.sp,
                        style = TextStyle(
                            fontFamily = AppFonts.boldFamily(),
                            fontWeight = FontWeight.Bold
                        )
                    )

                    Text(
                        text = amountDue.toString(),
                        // As wide as the amount, so it stays on one line; the label takes the rest.
                        modifier = Modifier.padding(start = 8.dp),
                        color = if (isDark) {
                            Color.White
                        } else {
                            AppColors.textColor()
                        },
                        fontSize = 25.sp,
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            fontFamily = AppFonts.boldFamily(),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                Spacer(Modifier.height(20.dp))

                Row(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A non-null time selects the live countdown branch. Inside it, it is that
                    // non-null time.
                    time?.let {
                        // remember has no key, so this starting value is taken from the clock only
                        // when the branch first composes. Later values come from the tick. The
                        // code treats a positive value as time still remaining.
                        val seconds = remember { mutableStateOf(CyranoDateTime.secondsBetween(CyranoDateTime.now(), time)) }

                        // Keyed on the remaining seconds, so every update schedules the next one-second tick
                        DisposableEffect(seconds.value) {
                            // Posting to the main looper runs the tick on the UI thread, where the
                            // state write below happens.
                            val handler = Handler(Looper.getMainLooper())
                            // it is the time from the enclosing let, because the DisposableEffect
                            // block gets its scope as a receiver, not a parameter. Writing a new
                            // value changes the effect key, which disposes this effect and starts
                            // a fresh one that posts the next tick.
                            val function: () -> Unit = {
                                seconds.value = CyranoDateTime.secondsBetween(CyranoDateTime.now(), it)
                            }
                            // The same Runnable instance is posted and later removed on dispose
                            val runnable = Runnable { function() }
                            handler.postDelayed(runnable, 1000)

                            // Returned as the effect result, so Compose calls removeCallbacks on
                            // restart or disposal. Without it, a pending tick would still run
                            // after the view is gone.
                            HandlerDisposable(handler, runnable)
                        }

                        // Example: 125 seconds gives min 2 and sec 5, shown as 02:05. %02d pads to
                        // two digits but does not cap them, so 6000 seconds shows 100:00.
                        val min = (seconds.value / 60).toInt()
                        val sec = (seconds.value % 60).toInt()
                        // Only a strictly positive value shows the countdown. At zero or below,
                        // the plain pay message replaces it, at the same point where the button
                        // becomes enabled.
                        val annotatedString = if (seconds.value > 0) {
                            val countdown = String.format("%02d:%02d", min, sec)
                            buildAnnotatedString {
                                append(stringResource(id = R.string.pay_now_countdown_prefix))

                                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                    // The spaces around the bold countdown separate it from the
                                    // prefix and suffix strings.
                                    append(" $countdown ")
                                }

                                append(stringResource(id = R.string.pay_now_countdown_suffix))
                            }
                        } else {
                            buildAnnotatedString {
                                append(stringResource(id = R.string.pay_now_message))
                            }
                        }
                        // Weight 2f here against the button's 1f splits the row two to one. The
                        // button's start padding is taken from inside its own share.
                        Text(
                            text = annotatedString,
                            modifier = Modifier.weight(2f),
                            color = if (isDark) {
                                Color.White
                            } else {
                                AppColors.textColor()
                            },
                            fontSize = 13.sp,
                            style = TextStyle(
                                fontFamily = AppFonts.regularFamily(),
                                fontWeight = FontWeight.Normal
                            )
                        )

                        // enabled reads the same seconds value as the text above, so the button
                        // turns on in the same recomposition that drops the countdown.
                        Button(
                            onClick = { onPayNowButtonClick.invoke() },
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 20.dp),
                            enabled = seconds.value <= 0,
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = AppColors.buttonBackground(),
                                contentColor = Color.White,
                                disabledBackgroundColor = AppColors.disabledButtonBackground(),
                                disabledContentColor = Color.White
                            ),
                            contentPadding = PaddingValues(vertical = 15.dp),
                            content = BillPayNowSingletons.boldTextLambda
                        )
                    } ?: run {
                        // With no time, the message and button are static, and no effect or
                        // Handler is created.
                        Text(
                            text = stringResource(id = R.string.pay_now_message),
                            modifier = Modifier.weight(2f),
                            color = if (isDark) {
                                Color.White
                            } else {
                                AppColors.textColor()
                            },
                            fontSize = 13.sp,
                            style = TextStyle(
                                fontFamily = AppFonts.regularFamily(),
                                fontWeight = FontWeight.Normal
                            )
                        )

                        // enabled is left at the Button default. The content lambda differs from
                        // the one used in the countdown branch.
                        Button(
                            onClick = { onPayNowButtonClick.invoke() },
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 20.dp),
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = AppColors.buttonBackground(),
                                contentColor = Color.White,
                                disabledBackgroundColor = AppColors.disabledButtonBackground(),
                                disabledContentColor = Color.White
                            ),
                            contentPadding = PaddingValues(vertical = 15.dp),
                            content = BillPayNowSingletons.boldTextAltLambda
                        )
                    }
                }

                Spacer(Modifier.height(25.dp))
            }
        }
    }
}
