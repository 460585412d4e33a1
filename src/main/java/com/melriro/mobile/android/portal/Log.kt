/*
 * Logger taken from the portal container on first access.
 */
package com.melriro.mobile.android.portal

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Logger

val log: Logger by lazy {
    Container.portal.inject()
}
