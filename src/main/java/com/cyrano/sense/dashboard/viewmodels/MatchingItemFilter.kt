package com.cyrano.sense.dashboard.viewmodels

import app.data.trip.Trip2

/**
 * Matches a trip only when both the code and the name are equal.
 */
internal class MatchingItemFilter(
    private val code: Int,
    private val name: String,
) : (Trip2) -> kotlin.Boolean {
    override fun invoke(it: Trip2): kotlin.Boolean =
        it.code() == code && it.name() == name
}
