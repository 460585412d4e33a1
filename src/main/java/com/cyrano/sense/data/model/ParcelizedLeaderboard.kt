/*
 * Parcelable leaderboard entry with a derived rank label.
 */
package com.cyrano.sense.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ParcelizedLeaderboard(
    val colorBackgroundUrl: String, //order matters
    val currentRank: Int,
    val id: String,
    val name: String,
    var hasLinkedPolicy: Boolean)
    : Parcelable
{
    // Rank 3 with a linked policy gives "3"; rank 0 or no linked policy gives "--".
    val leaderboardRank get() = if (hasLinkedPolicy && currentRank != 0) currentRank.toString() else "--"
}
