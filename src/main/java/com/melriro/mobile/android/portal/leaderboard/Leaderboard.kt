package com.melriro.mobile.android.portal.leaderboard

import com.melriro.mobile.android.portal.serializer.SerializerProperty

class Leaderboard(map: Map<String, Any>){

    /**
     * Contains information about the participation of the current user in the leaderboard.
     */
    @field:SerializerProperty("isOptedIn")
    var isOptedIn: Boolean? = false
        internal set

    /**
     * Contains information about the participation of the currently selected user in the current leaderboard.
     */
    @field:SerializerProperty("isInLeaderboard")
    var isInLeaderboard: Boolean? = false
        private set

    /**
     * Contains information about the leaderboard position of the currently selected user in the current leaderboard.
     */
    @field:SerializerProperty("isInTop")
    var isInTop: Boolean? = false
        private set

    /**
     * Contains all leaderboard entries for the current user in a leaderboard.
     */
    @field:SerializerProperty("entries")
    val entries: List<LeaderboardEntry>

    init {
        // Each flag stays null when its key is missing or not a Boolean, so the false initialisers
        // above never survive construction.
        this.isOptedIn = map["optedIn"] as? Boolean
        this.isInLeaderboard = map["inLeaderboard"] as? Boolean
        this.isInTop = map["inTop"] as? Boolean
        val entries = map["leaderboardEntries"] as? List<*>

        // A missing or non-list value yields an empty list; any element that is not a map fails
        // the cast and throws.
        this.entries = entries?.map { LeaderboardEntry(it as Map<String, Any>) } ?: emptyList()
    }
}
