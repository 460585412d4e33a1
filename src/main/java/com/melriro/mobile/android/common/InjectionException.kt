/*
 * Signals a failed lookup or build in the container, with the reason as an enum.
 */
package com.melriro.mobile.android.common

/**
 * The constructor is private, so the two shared instances below are the only ones, and each keeps
 * the stack trace from when the companion was set up.
 */
class InjectionException private constructor(val reason: Reason) : Exception() {
    companion object {
        @JvmField
        val UNDEFINED = InjectionException(Reason.UNDEFINED)
        @JvmField
        val INVALID = InjectionException(Reason.INVALID)
    }

    enum class Reason {
        UNDEFINED,
        INVALID,
    }
}
