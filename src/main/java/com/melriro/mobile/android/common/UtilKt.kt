/*
 * Provides a fallback for nullable values: `orElse` returns the receiver when it is non-null and
 * otherwise runs `block` and returns its result, so `block` is only evaluated for null.
 */
@file:JvmName("UtilKt")

package com.melriro.mobile.android.common

fun <T> T?.orElse(block: () -> T): T = this ?: block()
