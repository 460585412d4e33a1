/*
 * Holds one named criterion's current count and the target count it is measured against.
 */
package app.dashboard.composable

class CashbackCriteria(
    val name: String,
    val current: Int,
    val target: Int
)
