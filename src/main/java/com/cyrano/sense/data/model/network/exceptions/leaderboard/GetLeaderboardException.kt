/*
 * Exception carrying a nullable message supplied when it is thrown.
 */
package com.cyrano.sense.data.model.network.exceptions.leaderboard

class GetLeaderboardException(override val message: String?) : Exception()
