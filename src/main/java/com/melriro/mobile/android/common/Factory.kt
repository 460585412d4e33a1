package com.melriro.mobile.android.common

interface Factory<T> {
    fun make(): T
}
