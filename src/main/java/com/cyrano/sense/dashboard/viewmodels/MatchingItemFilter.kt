/*
 * Predicate accepting a TripItem only when its id equals code and its summaryId equals name; one
 * match alone is not enough.
 */
package com.cyrano.sense.dashboard.viewmodels

import model.TripItem

internal class MatchingItemFilter(
    private val code: Int,
    private val name: String,
) : (TripItem) -> kotlin.Boolean {
    override fun invoke(it: TripItem): kotlin.Boolean =
        it.id == code && it.summaryId == name
}
