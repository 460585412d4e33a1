/*
 * Parcelable group member entry whose isOwner flag is mutable and false unless set later.
 */
package com.cyrano.sense.data.model.leaderboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GroupLeaderboardMemberData(
    val id: String,
    val avatarUrl: String,
    val name: String,
    var isOwner: Boolean = false
) : Parcelable
