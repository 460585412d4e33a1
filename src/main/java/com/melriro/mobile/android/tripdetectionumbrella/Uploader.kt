/*
 * Declares the trip-upload contract. Initialize turns a Context and the Wi-Fi-only setting into a
 * FileUploader, and getTripsToUpload may throw InjectionException.
 */
package com.melriro.mobile.android.tripdetectionumbrella

import android.content.Context
import com.melriro.mobile.android.common.InjectionException
import java.io.File

interface Uploader {

    fun isUploadWiFiOnly(): Boolean

    fun setUploadWiFiOnly(value: Boolean)

    @Throws(InjectionException::class)
    fun getTripsToUpload(): Int

    fun initialize(context: Context, isUploadWiFiOnly: Boolean): FileUploader

    fun upload()

    fun delete()

    fun count(directory: File): Int

    fun disable()
}
