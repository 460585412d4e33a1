/*
 * Log levels ranked by a numeric severity from VERBOSE 0 to ERROR 4.
 */
package app.logging2

enum class LogLevel (val severity: Int) {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARNING(3),
    ERROR(4)
}
