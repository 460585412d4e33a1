/*
 * Process-wide feature switches whose overrides live in a shared map; without an override,
 * isEnabled falls back to false.
 */
package com.melriro.mobile.android.common

enum class FeatureToggle {
    ;

    enum class Status {
        ON, OFF, DEFAULT
    }

    private val defaultStatus: Boolean
        get() = false

    fun isEnabled(): Boolean = STORE[this] ?: defaultStatus

    companion object {
        /**
         * One unsynchronized map shared by every toggle.
         */
        private val STORE = HashMap<FeatureToggle, Boolean>()
        @JvmStatic
        fun turn(toggle: FeatureToggle, status: Status) {
            when (status) {
                Status.ON -> STORE.put(toggle, true)
                Status.OFF -> STORE.put(toggle, false)
                // DEFAULT removes the override, so isEnabled returns defaultStatus again.
                Status.DEFAULT -> STORE.remove(toggle)
            }
        }
    }
}
