/*
 * Holds a dollar value as a Double and turns it into display text, or parses it from text that
 * starts with a dollar sign. Equality, hashing and ordering all use the raw Double.
 */
package com.cyrano.core.data.model.common

import kotlinx.serialization.Serializable
import app.result2.DollarAmountSerializer

@Serializable(with = DollarAmountSerializer::class)
data class DollarAmount(private val amount: Double) {
    private val formattedDollarAmount: String
        get() {
            // Rounds to two decimal places, so 3.456 shows as $3.46.
            return "\$%.2f".format(amount)
        }

    override fun equals(other: Any?): Boolean {
        return if (other is DollarAmount) {
            this.isSameDollarAmountAs(other)
        } else {
            super.equals(other)
        }
    }

    operator fun compareTo(amount: DollarAmount): Int {
        return this.amount.compareTo(amount.amount)
    }

    fun getRawDollarAmount(): Double {
        return amount
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    fun isAmountNotZero(): Boolean {
        return amount != 0.0
    }

    fun isSameDollarAmountAs(otherAmount: DollarAmount): Boolean {
        return amount == otherAmount.amount
    }

    fun toDollarAmountWithoutCents(): String {
        // toInt drops the fraction toward zero, so 12.99 gives $12.
        return "$" + amount.toInt()
    }

    override fun toString(): String {
        return formattedDollarAmount
    }

    companion object {
        fun parseStringToDollarAmount(candidate: String): DollarAmount {
            // Text without a leading $, or whose remainder is not a number such as $abc, yields
            // ZERO rather than throwing; $12.50 gives 12.5.
            return if (candidate.startsWith("$")) {
                try {
                    DollarAmount(candidate.subSequence(1, candidate.length).toString().toDouble())
                } catch (e: Exception) {
                    ZERO
                }
            } else {
                ZERO
            }
        }

        val ZERO: DollarAmount = DollarAmount(0.0)
    }
}
