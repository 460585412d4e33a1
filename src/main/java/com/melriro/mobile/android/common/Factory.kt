/*
 * Single-method interface that creates a T, usable as a lambda.
 */
package com.melriro.mobile.android.common

fun interface Factory<T> {
    fun make(): T
}
