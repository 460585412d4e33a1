/*
 * Mutable month and year pair that can be passed through a Parcel.
 */
package com.cyrano.sense.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonthAndYear(
    var month: Int,
    var year: Int
): Parcelable
