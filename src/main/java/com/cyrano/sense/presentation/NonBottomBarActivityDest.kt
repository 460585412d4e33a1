/*
 * Lists the screens NonBottomBarActivity can open. @Parcelize generates the Parcelable code, so
 * any subclass can travel as an intent extra. Objects stand for screens that take no arguments,
 * and classes carry the badge, the email details or the insurance Screen.
 */
package com.cyrano.sense.presentation

import android.os.Parcelable
import com.cyrano.sense.badges.models.Badge
import app.injection.Screen
import kotlinx.parcelize.Parcelize

/**
 * Destinations that can be used to represent fragments under [NonBottomBarActivity]
 */
@Parcelize
sealed class NonBottomBarActivityDest : Parcelable {
    @Parcelize
    object Settings: NonBottomBarActivityDest()
    @Parcelize
    data class AddRewardEmail(val previousEmail: String, val isInUpdateMode: Boolean) : NonBottomBarActivityDest()

    @Parcelize
    object Chatbot : NonBottomBarActivityDest()

    @Parcelize
    object Badges: NonBottomBarActivityDest()

    @Parcelize
    data class BadgeDetail(val badge: Badge): NonBottomBarActivityDest()

    @Parcelize
    class Insurance(val insuranceDestination: Screen): NonBottomBarActivityDest()

    @Parcelize
    object RewardWallet: NonBottomBarActivityDest()
}
