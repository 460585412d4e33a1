/*
 * Parcelable group leaderboard snapshot that keeps the owner apart from an optional member list,
 * which defaults to null.
 */
package com.cyrano.sense.data.model.leaderboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GroupLeaderboardData(
    val groupId: String,
    val isOwner: Boolean,
    val groupName: String,
    val colorId: Int,
    val owner: GroupLeaderboardMemberData,
    val members: List<GroupLeaderboardMemberData>? = null
) : Parcelable
