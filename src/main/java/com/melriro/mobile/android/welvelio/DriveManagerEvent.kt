/*
 * Names the five driving-manager events that EventListener.onEventDetected receives.
 */
package com.melriro.mobile.android.welvelio

import androidx.annotation.VisibleForTesting

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
enum class DriveManagerEvent {
    wakeUp,
    driving,
    notDriving,
    deactivation,
    activation
}
