package app.permissions

import android.content.Intent

/**
 * Provides a set of permissions to request and parses the [Intent] result
 * of the request to a particular type.
 *
 * @param T The type that the [Intent] result of the request is parsed to
 */
interface PermissionRequestHandler<T> {
    /**
     * Consumer of the data parsed by [PermissionRequestHandler.parseResult]
     */
    fun interface ResultConsumer<T> {
        /**
         * Consumes the data after successfully parse the data
         *
         * @param data the data to be consumed
         */
        fun accept(data: T)
    }

    /**
     * A callback to notify successful call for permissions
     */
    fun interface SuccessCallback {
        /**
         * Called when the permissions have been successfully granted
         */
        fun onSuccess()
    }

    /**
     * A callback to notify unsuccessful call for permissions
     */
    fun interface FailureCallback {
        /**
         * Called when a permission request fails
         *
         * @param error the error that prevent from successful completion of
         * permission request
         */
        fun onFailure(error: Exception)
    }

    /**
     * Parse [Intent] from provided permission request to a defined type of T
     *
     * @param intent an [Intent] from provided permission request
     * @return a particular type to be consumed by [ResultConsumer]
     */
    fun parseResult(intent: Intent): T

    /**
     * The permissions to request
     *
     * @return a sets of permissions provided by this class
     */
    fun getPermissions(): List<DsProviderPermission>
}
