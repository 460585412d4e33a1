/*
 * Holds a loading status together with optional data and an optional error. Two instances are
 * equal by value when all three fields match, and companion factories build each status.
 */
package app.glide

/**
 * A generic class that contains data and status about loading this data.
 */
class Resource<T>(
    val status: ResourceStatus,
    val data: T?,
    val error: Throwable?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Resource<*>) return false

        if (status != other.status) return false
        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    /**
     * Standard 31-multiplier hash, in which null data or a null error adds 0, so equal resources
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource(status=$status, data=$data, error=$error)"
    }

    companion object factory {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(error: Throwable?, data: T?): Resource<T> = Resource(ResourceStatus.ERROR, data, error)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(ResourceStatus.LOADING, data, null)
    }
}
