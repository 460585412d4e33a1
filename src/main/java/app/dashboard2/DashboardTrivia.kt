/*
 * Pairs a trivia id with the absolute time it expires.
 */
package app.dashboard2

import org.joda.time.DateTime

data class DashboardTrivia(val triviaId: Int, val expirationDateTime: DateTime)
