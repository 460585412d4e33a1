package com.melriro.mobile.android.portal

/**
 * One plain form field of a multipart body: field key and its text value.
 */
class StringParameter(
    val key: String,
    val value: String
) : Parameter
