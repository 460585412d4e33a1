package com.melriro.mobile.android.welvelio

internal interface GTACallbacks {
    fun onSuccess()
    fun onFailure(result: WelveLioStatus)
}
