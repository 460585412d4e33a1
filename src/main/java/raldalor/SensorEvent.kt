/*
 * Holds the parts of a sensor reading that providers use, with equality and hashing based on array
 * contents rather than array identity.
 */
package raldalor

/**
 * These are the parts of the actual SensorEvent() object
 * that we care about.
 */
class SensorEvent(val values: FloatArray, val sensorType: Int?, private val accuracy: Int, private val timeNanos: Long, val timeMillis: Long) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SensorEvent
        if (!values.contentEquals(other.values)) return false
        if (sensorType != other.sensorType) return false
        if (accuracy != other.accuracy) return false
        if (timeMillis != other.timeMillis) return false
        if (timeNanos != other.timeNanos) return false
        return true
    }

    /**
     * timeNanos is left out of the hash. Equal objects still hash alike because equals compares
     * every field used here, and a null sensorType hashes as 0.
     */
    override fun hashCode(): Int {
        var result = values.contentHashCode()
        result = 31 * result + (sensorType ?: 0)
        result = 31 * result + accuracy
        result = 31 * result + timeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "SensorEvent(values=${values.contentToString()}, sensorType=$sensorType, accuracy=$accuracy, timeNanos=$timeNanos, timeMillis=$timeMillis)"
    }
}
