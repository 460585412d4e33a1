/*
 * Reads one leaderboard row from a decoded JSON map. Position and points go through
 * StringToIntTransformer and are kept only when the result is an Int, otherwise they become null.
 * The entry ID must be a String, and a nested publicUserResource map, when present, becomes a
 * User.
 */
package com.melriro.mobile.android.portal.leaderboard

import com.melriro.mobile.android.portal.serializer.SerializerProperty
import com.melriro.mobile.android.portal.serializer.StringToIntTransformer
import com.melriro.mobile.android.portal.user.User

class LeaderboardEntry(map: Map<String, Any>) {

    /**
     * The leaderboard position.
     */
    @field:SerializerProperty(transformer = StringToIntTransformer::class, value = "position")
    val position: Int?

    /**
     * The leaderboard points of the user.
     */
    @field:SerializerProperty(transformer = StringToIntTransformer::class, value = "points")
    val points: Int?

    /**
     * The unique leaderboard entry ID.
     */
    @field:SerializerProperty(transformer = StringToIntTransformer::class, value = "leaderboardEntryId")
    val id: String

    /**
     * Contains information about the publicUserResource.
     */
    @field:SerializerProperty("publicUserResource")
    val user: User?

    init {
        this.position = StringToIntTransformer().transformFromJSON(map["position"]) as? Int
        this.points = StringToIntTransformer().transformFromJSON(map["points"]) as? Int
        // Unlike the other keys, a missing or non-String leaderboardEntryId throws a cast
        // exception here, which also makes building the enclosing Leaderboard fail.
        this.id = map["leaderboardEntryId"] as String

        // If the key is absent or not a map, user stays null instead of failing.
        val publicUserResource = map["publicUserResource"] as? Map<String, Any>
        this.user = publicUserResource?.let(::User)
    }
}
