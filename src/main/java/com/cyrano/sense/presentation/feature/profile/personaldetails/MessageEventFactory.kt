/*
 * Supplies a fresh, empty LiveEvent of String each time it is invoked.
 */
package com.cyrano.sense.presentation.feature.profile.personaldetails

import app.constants.LiveEvent

internal object MessageEventFactory : () -> LiveEvent<String>{

    override fun invoke(): LiveEvent<String> {
        return LiveEvent()
    }

}
