/*
 * Single-method sink that receives ExternalRecord instances one at a time.
 */
package com.melriro.mobile.android.welvelio

interface ExternalRecordCallback {
    fun provide(record: ExternalRecord)
}
