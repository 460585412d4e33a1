/*
 * Logger shared across the app, resolved from the container when this file's class first loads, so
 * initialize must have registered Logger before then.
 */
package com.melriro.mobile.android.common

val log: Logger = Container.common.inject()
