/*
 * Exception type with a fixed message for a trip start that was detected while no handler was
 * registered.
 */
package com.melriro.mobile.android.welvelio

import app.logging2.NotInitializedException

class TripStartMissedException : NotInitializedException(
        "Trip start detected but not recorded because no handler was registered." +
                " DsTripManager must be initialized in the Application's onCreate() method."
)
