// Stand-in for the monitoring SDK's BatchSize setting, which is not on the build's class path.
package configuration

/**
 * How long events are collected into one batch.
 */
enum class BatchSize {
    SMALL,
    MEDIUM,
    LARGE
}
