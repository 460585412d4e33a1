/*
 * Models per-target alert settings: each Alert subclass fixes its AlertType, pairs a Target with a
 * Severity, and may add the fields its query needs, such as a score, a speed threshold or a
 * late-night window. The base class derives enabled state from severity, except in Geofence, which
 * keeps its own flag. The typed constructors delegate to the map constructor for defaults and then
 * assign type, target and severity. Alerts sort by target, then type, then severity, and Speeding
 * and LateNight break any remaining tie on their own fields.
 */
package com.melriro.mobile.android.portal.alert

import java.io.Serializable

/**
 * Alert instances contain a target, an alert type, and a severity that indicates if the alert should be
 * made or not when a particular event occurs.
 *
 */
open class Alert : Serializable, Comparable<Alert>
{
    enum class AlertType {
        ACCELERATION,
        BRAKING,
        CORNERING,
        DISTRACTED,
        SPEEDING,
        LATE_NIGHT,
        GEOFENCE
    }

    /**
     * Declared from OFF to HIGH, so the enum's built-in ordinal comparison used by Alert.compareTo
     * follows the level numbers.
     */
    enum class Severity(val level: Int) {
        OFF(0),
        LOW(1),
        MEDIUM(2),
        HIGH(3);

        companion object {
            /**
             * Any level with no match falls back to OFF: fromInt(2) gives MEDIUM, while fromInt(7)
             * or fromInt(-1) gives OFF.
             */
            fun fromInt(value: Int) = values().firstOrNull { value == it.level } ?: OFF
        }
    }

    open class Target(val type: Type, val id: String) : Comparable<Target> {
        /**
         * Declaration order drives Target.compareTo, so DRIVER targets sort before VEHICLE, and
         * VEHICLE before ACCOUNT.
         */
        enum class Type {
            DRIVER,
            VEHICLE,
            ACCOUNT
        }

        override fun toString(): String {
            return when (type) {
                Type.DRIVER  -> "driver $id"
                Type.VEHICLE -> "vehicle $id"
                Type.ACCOUNT -> "account $id"
            }
        }

        /**
         * Orders targets by type, then by id; 0 means the type and id match.
         */
        override operator fun compareTo(other: Target): Int {
            // type first, then id
            return if (type != other.type) type.compareTo(other.type) else id.compareTo(other.id)
        }
    }

    /**
     * SelfAlert and UserAlert both build DRIVER targets, so with the same id they print the same
     * and compare as equal.
     */
    class SelfAlert(userId: String) : Target(Type.DRIVER, userId)
    class UserAlert(userId: String) : Target(Type.DRIVER, userId)

    class VehicleAlert(vehicleId: String) : Target(Type.VEHICLE, vehicleId)

    class AccountAlert(accountId: String) : Target(Type.ACCOUNT, accountId)

    /**
     * Subclasses override this to also zero their extra fields, calling super first so that
     * severity is cleared too.
     */
    open fun disable() {
        severity = Severity.OFF
    }

    var severity = Severity.OFF

    /**
     * Any severity other than OFF counts as enabled, but setting true always stores LOW, so
     * enabling a HIGH alert this way lowers it to LOW.
     */
    open var isEnabled: Boolean
        get() = severity != Severity.OFF
        set(value) {
            severity = if (value) Severity.LOW else Severity.OFF
        }

    /**
     * type and target start at these defaults from the map constructor; the typed constructors
     * then overwrite them.
     */
    var type = AlertType.ACCELERATION
    var target = null as Target?

    class Acceleration(
        target: Target,
        severity: Severity? = Severity.OFF,
        descriptionCode: String? = null,
        descriptionText: String? = null) :
        Alert(AlertType.ACCELERATION, target, severity, descriptionCode, descriptionText) {

        // Gives Java callers a two-argument form, since the primary constructor's defaults are not
        // exposed as overloads; the description fields stay null.
        constructor(target: Target, severity: Severity?) : this(target, severity, null, null)

        override fun toString(): String {
            return "Acceleration alerts for $target: $severity"
        }
    }

    class Braking(
        target: Target,
        severity: Severity? = Severity.OFF,
        descriptionCode: String? = null,
        descriptionText: String?=null) :
        Alert(AlertType.BRAKING, target, severity, descriptionCode, descriptionText) {

        constructor(target: Target, severity: Severity?) : this(target, severity, null, null)

        override fun toString(): String {
            return "Braking alerts for $target: $severity"
        }
    }

    class Cornering(
        target: Target,
        severity: Severity? = Severity.OFF,
        descriptionCode: String? = null,
        descriptionText: String? = null) :
        Alert(AlertType.CORNERING, target, severity, descriptionCode, descriptionText) {

        constructor(target: Target, severity: Severity?) : this(target, severity, null, null)

        override fun toString(): String {
            return "Cornering alerts for $target: $severity"
        }
    }

    /**
     * The score only sets enabled state through the Boolean base constructor: a positive score
     * stores LOW, and zero or less stores OFF.
     */
    class Distracted(
        target: Target,
        score: Int = 0,
        descriptionCode: String? = null,
        descriptionText: String? = null) :
        Alert(AlertType.DISTRACTED, target, score > 0, descriptionCode, descriptionText) {

        // What the composed query sends, so disable() must clear it too.
        var score = score
            private set

        constructor(target: Target, score: Int) : this(target, score, null, null)

        override fun disable() {
            super.disable()
            score = 0
        }

        override fun toString(): String {
            return "Distracted driving alerts for $target: $isEnabled"
        }
    }

    /**
     * As with Distracted, a threshold above 0 stores severity LOW and 0 or less stores OFF, while
     * the threshold itself is kept for the query.
     */
    class Speeding(
        target: Target,
        threshold: Int = 0,
        descriptionCode: String? = null,
        descriptionText: String? = null) :
        Alert(AlertType.SPEEDING, target,threshold > 0 , descriptionCode, descriptionText) {

        var speedThreshold = threshold
            private set

        constructor(target: Target, speedThreshold: Int) : this(target, speedThreshold, null, null)

        override fun disable() {
            super.disable()
            speedThreshold = 0
        }

        override fun compareTo(other: com.melriro.mobile.android.portal.alert.Alert):
                Int {
            // Thresholds decide only when other is also a Speeding alert and the base ordering
            // ties; for example, 60 sorts before 80.
            if (other !is Speeding || super.compareTo(other) != 0) {
                return super.compareTo(other)
            }

            return speedThreshold.compareTo(other.speedThreshold)
        }

        override fun toString(): String {
            return "Speeding alerts for $target: $speedThreshold"
        }
    }

    class LateNight(
        target: Target,
        enabled: Boolean = false,
        startHhmm: Int = 0,
        endHhmm: Int = 0,
        descriptionCode: String? = null,
        descriptionText: String? = null) :
        Alert(AlertType.LATE_NIGHT, target, true,descriptionCode,descriptionText) {

        var startHhmm = startHhmm
            private set

        var endHhmm = endHhmm
            private set

        /**
         * The base constructor was passed true; this applies the real flag through isEnabled,
         * giving LOW when it is true and OFF when it is false.
         */
        init {
            isEnabled = enabled
        }

        constructor(target: Target, enabled: Boolean, startHhmm: Int, endHhmm: Int) :
                this(target, enabled, startHhmm, endHhmm, null, null)

        override fun disable() {
            super.disable()
            startHhmm = 0
            endHhmm = 0
        }

        override fun compareTo(other: com.melriro.mobile.android.portal.alert.Alert):
                Int {
            // Ties on target, type and severity fall through to the window start, and then to the
            // window end.
            if (other !is Alert.LateNight || super.compareTo(other) != 0) {
                return super.compareTo(other)
            }

            if (startHhmm.compareTo(other.startHhmm) != 0) {
                return startHhmm.compareTo(other.startHhmm)
            }

            return endHhmm.compareTo(other.endHhmm)
        }

        override fun toString(): String {
            return "Late night alerts for $target from $startHhmm to $endHhmm"
        }
    }

    /**
     * Severity is passed as null, which the base constructor turns into OFF; enabled state lives
     * in the overriding isEnabled field instead.
     */
    class Geofence(
        target: Target, enable: Boolean = false,
        descriptionCode: String? = null,
        descriptionText: String? = null):
        Alert(AlertType.GEOFENCE, target, null as Severity?, descriptionCode, descriptionText) {

        /**
         * This backing field replaces the severity-based getter and setter, so setting it never
         * changes severity.
         */
        override var isEnabled: Boolean = enable

        /** What the composed query sends; it follows isEnabled, so disable() turns it off. */
        val enable: Boolean
            get() = isEnabled

        constructor(target: Target, enable: Boolean) : this(target, enable, null, null)

        /**
         * super.disable() only clears severity, which this isEnabled does not read, so the flag
         * must be cleared separately.
         */
        override fun disable() {
            super.disable()
            isEnabled = false
        }

        override fun toString(): String {
            return "Geofence alerts for $target is enabled = $enable)"
        }
    }

    override operator fun compareTo(other: com.melriro.mobile.android.portal.alert.Alert):
            Int {
        // Targets are ordered by type and id, so two distinct Target objects with the same type
        // and id go on to the alert type and severity.
        val byTarget = compareValues(target, other.target)
        return if (byTarget != 0) {
            byTarget
        } else if (type != other.type) {
            type.compareTo(other.type)
        } else if (severity != other.severity) {
            severity.compareTo(other.severity)
        } else {
            0
        }
    }

    // The map is not read; the defaults above apply.
    constructor(map: Map<String, Any?>) : super()

    @JvmOverloads
    constructor(
        type: AlertType, target: Target, severity: Severity? = Severity.OFF,
        code:String? = null, desc: String? = null) : this(emptyMap()) {
        this.type = type
        this.target = target
        this.severity = severity ?: Severity.OFF
        this.descriptionCode = code
        this.descriptionText  = desc
    }

    /**
     * Maps the flag to a severity: only true gives LOW, and false or null gives OFF.
     */
    constructor(type: AlertType, target: Target, enabled: Boolean? = false,
                code: String? = null, desc: String? = null) :
            this(type, target, if (enabled == true) Severity.LOW else Severity.OFF,
                code, desc)

    private fun compareId(id: String?, otherId: String?) = if (id != null) compareValues(id, otherId) else 0

    companion object {
        // Converts a duration in milliseconds to an HHMM-style integer.
        protected fun timeMillisToHhmm(timeMillis: Int): Int {
            // Integer division drops leftover seconds; for example, 5,400,000 ms is 90 minutes,
            // which becomes 1 * 100 + 30 = 130.
            val minutes = timeMillis / 60000
            return minutes / 60 * 100 + minutes % 60
        }
    }

    /**
     * The description fields are set only by the typed base constructor and stay null when no code
     * or text is passed.
     */
    var descriptionCode: String? = null
        private set

    var descriptionText: String? = null
        private set
}
