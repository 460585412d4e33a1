// Stand-in for the monitoring SDK's UploadFrequency setting, which is not on the build's class
// path.
package configuration

/**
 * How often batches are uploaded.
 */
enum class UploadFrequency {
    FREQUENT,
    AVERAGE,
    RARE
}
