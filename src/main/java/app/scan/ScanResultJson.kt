/*
 * Moshi-serialisable scan result type with a generated adapter and no properties.
 */
package app.scan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScanResultJson
