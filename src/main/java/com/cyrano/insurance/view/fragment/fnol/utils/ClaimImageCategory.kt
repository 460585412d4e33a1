/*
 * Lists the six groups that vehicle-claim photos fall into, and can be parcelled between screens.
 */
package com.cyrano.insurance.view.fragment.fnol.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ClaimImageCategory : Parcelable {
    DRIVER_INFORMATION,
    PHOTOS_OF_YOUR_CAR,
    DAMAGE_TO_YOUR_CAR,
    DAMAGE_TO_OTHER_VEHICLE,
    DAMAGE_TO_THIRD_VEHICLE,
    ADDITIONAL_PHOTOS
}
