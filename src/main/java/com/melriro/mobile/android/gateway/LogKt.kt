/*
 * Shared logger, taken from the gateway container on first access and reused after that.
 */
@file:JvmName("LogKt")

package com.melriro.mobile.android.gateway

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Logger

val log: Logger by lazy {
    Container.gateway.inject<Logger>()
}
