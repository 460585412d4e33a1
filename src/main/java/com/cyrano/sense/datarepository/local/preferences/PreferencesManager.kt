/*
 * Contract for recording the rate-app dialog's last-shown time and rated flag.
 */
package com.cyrano.sense.datarepository.local.preferences

interface PreferencesManager {

    fun setRateAppDialogShown()

    val rateAppDialogLastShownTimestamp: Long

    var isAppRated: Boolean
}
