/*
 * The three states of a resource load: succeeded, failed, or in progress.
 */
package app.glide

enum class ResourceStatus {
    SUCCESS, ERROR, LOADING
}
