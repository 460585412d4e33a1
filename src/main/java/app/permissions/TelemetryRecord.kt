package app.permissions

/**
 * Represents the record that has been emitted by the underlying application.
 */
interface TelemetryRecord {

    /**
     * Record type.
     */
    val recordType: Int

    /**
     * The timestamp of the record.
     */
    val timestamp: Long

    /**
     * Raw record content as a string. Its format depends on recordType.
     */
    val payload: String
}
