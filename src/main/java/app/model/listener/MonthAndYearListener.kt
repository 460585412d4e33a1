/*
 * Single-method callback that receives a selected MonthAndYear value.
 */
package app.model.listener

import com.cyrano.sense.model.MonthAndYear

interface MonthAndYearListener {
    fun onMonthAndYearSelected(monthAndYear: MonthAndYear)
}
