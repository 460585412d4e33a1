package com.melriro.mobile.android.portal

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.InjectionException

/**
 * Resolves [T] from the portal container, walking up through its parents.
 */
@Throws(InjectionException::class)
internal inline fun <reified T> inject(vararg arguments: Any?): T = Container.portal.inject(*arguments)
