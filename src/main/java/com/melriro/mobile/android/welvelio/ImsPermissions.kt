package com.melriro.mobile.android.welvelio

import android.Manifest
import android.os.Build

/**
 * Container for client permissions which need to be looked at in detail.
 */
class ImsPermissions : Iterable<String> {

    /**
     * Permissions that have been added.
     */
    private val permissions: MutableSet<String> = LinkedHashSet()

    /**
     * Adds the specified permission.
     *
     * @param permission
     * new permission
     *
     * @return `this` to allow call chaining
     */
    fun addPermission(permission: String): ImsPermissions {
        // The set ignores duplicates and keeps insertion order, so iteration and toString follow
        // the order of the first add.
        permissions.add(permission)
        return this
    }

    override fun iterator(): Iterator<String> {
        return permissions.iterator()
    }

    fun size(): Int {
        return permissions.size
    }

    override fun toString(): String {
        // A permission with no entry in PERMISSION_NAME appears as "null", since toString() is
        // called on the missing value.
        return permissions.joinToString(transform = { PERMISSION_NAME[it].toString() })
    }

    companion object {

        /**
         * Readable names of the permissions, used by [toString].
         */
        val PERMISSION_NAME: HashMap<String, String>

        /**
         * Activity recognition is a framework permission only from Android Q; before that the Play
         * services permission string is used. Background location is listed only on Q and later.
         */
        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PERMISSION_NAME = hashMapOf(
                    Manifest.permission.ACTIVITY_RECOGNITION to "ACTIVITY",
                    Manifest.permission.READ_PHONE_STATE to "PHONE",
                    Manifest.permission.ACCESS_FINE_LOCATION to "LOCATION",
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION to "BACKGROUND LOCATION"
                )
            } else {
                PERMISSION_NAME = hashMapOf(
                    "com.google.android.gms.permission.ACTIVITY_RECOGNITION" to "ACTIVITY",
                    Manifest.permission.READ_PHONE_STATE to "PHONE",
                    Manifest.permission.ACCESS_FINE_LOCATION to "LOCATION"
                )
            }

        }
    }

}
