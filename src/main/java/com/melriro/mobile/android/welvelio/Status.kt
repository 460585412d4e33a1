/*
 * Models operation results as Success or Failure, each holding a numeric code, an optional message
 * and an untyped data payload. The permissions and throwable getters read that payload back by
 * type and return null when it holds any other type. from translates WelveLioStatus codes into
 * these public codes with fixed messages.
 */
package com.melriro.mobile.android.welvelio

public sealed class Status(
    public open val code: Int,
    public open val message: String?,
    public open val data: Any?
) {
    public data class Success(
        override val code: Int = SUCCESS,
        override val message: String? = null,
        override val data: Any? = null
    ) : Status(code, message, data)

    public data class Failure(
        override val code: Int = FAILURE,
        override val message: String? = null,
        override val data: Any? = null
    ) : Status(code, message, data)

    /**
     * Decided by code alone, not by subclass.
     */
    public val isSuccess: Boolean
        get() = code == SUCCESS
    public val isError: Boolean
        get() = !isSuccess
    public val permissions: ImsPermissions?
        get() = data as? ImsPermissions
    public val throwable: Throwable?
        get() = data as? Throwable

    public companion object {
        public const val SUCCESS: Int = 0
        public const val FAILURE: Int = -1
        public const val GOOGLE_PLAY_SERVICES_ERROR: Int = -2
        public const val PERMISSION_DENIED: Int = -3

        internal fun from(tdStatus: WelveLioStatus): Status {
            // Input codes 10 and 100 both become GOOGLE_PLAY_SERVICES_ERROR, while 1, 10000 and
            // any unlisted code become FAILURE, so only the message tells them apart.
            return when (tdStatus.code) {
                0 -> Success()
                1 -> Failure(FAILURE, "Google play service error.")
                10 -> Failure(GOOGLE_PLAY_SERVICES_ERROR, "Could not set geofences, check your google play services.")
                100 -> Failure(GOOGLE_PLAY_SERVICES_ERROR, "Could update Activity Recognition, check your google play services.")
                1000 -> Failure(PERMISSION_DENIED, "Required permission(s) missing: ${tdStatus.data as ImsPermissions}")
                10000 -> Failure(FAILURE, "Default Sensors failed to connect")
                else -> Failure(FAILURE, "Unexpected error")
            }
        }
    }
}
