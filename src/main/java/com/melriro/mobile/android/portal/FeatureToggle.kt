/*
 * Runtime feature switches. turn stores an explicit on or off override in a shared map, or removes
 * it for DEFAULT. isEnabled reads that override, falling back to defaultStatus.
 */
package com.melriro.mobile.android.portal

import java.util.HashMap

enum class FeatureToggle {

    // --- put application-specific toggles here ---

    ;

    enum class Status {
        ON, OFF, DEFAULT
    }

    companion object {

        /**
         * Shared by all toggles and unsynchronized, so calls from several threads need outside
         * ordering.
         */
        private val STORE = HashMap<FeatureToggle, Boolean>()

        @JvmStatic
        fun turn(toggle: FeatureToggle, status: Status) {
            when (status) {
                Status.ON -> STORE[toggle] = true
                Status.OFF -> STORE[toggle] = false
                Status.DEFAULT -> STORE.remove(toggle)
            }
        }
    }

    val isEnabled: Boolean
        get() = if (STORE.containsKey(this)) {
            STORE[this] ?: defaultStatus
        } else {
            defaultStatus
        }

    /**
     * Every toggle defaults to off.
     */
    private val defaultStatus: Boolean
        get() = false
}
