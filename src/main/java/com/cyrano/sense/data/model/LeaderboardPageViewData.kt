/*
 * Immutable view data for one leaderboard page: ready-to-show strings, the my-position and top-ten
 * list items, Int visibility flags for views, and a string and plurals resource with the counts
 * that format them.
 */
package com.cyrano.sense.data.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

data class LeaderboardPageViewData(
    val position: String,
    val score: String,
    val newMonthInfoVisibility: Int,
    val myPositionListItems: List<Any>,
    val topTenPositionsListItems: List<Any>,
    val positionToggleButtonVisibility: Int,
    val driversParticipatingVisibility: Int,
    val nextUpdateVisibility: Int,
    val resultsHeaderVisibility: Int,
    val month: String,
    @StringRes val resultsHeaderTextRes: Int,
    @PluralsRes val driversParticipatingTextRes: Int,
    val driversParticipatingCount: Int,
    val nextUpdateMinutesCount: Int
)
