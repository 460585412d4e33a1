/*
 * Base for validators: a Timeout timer plus start/stop and both result callbacks.
 */
package com.melriro.mobile.android.welvelio.validators

import com.melriro.mobile.android.welvelio.Timeout

abstract class TripValidator(
    protected var listener: TripValidatorCallbackListener
) : Timeout(), TripValidatorInterface, TripValidatorCallbackListener
