/*
 * A provider gets the container and a list of arguments, and returns the instance; Initialize
 * ignores both inputs.
 */
package com.melriro.mobile.android.common

typealias Injection = (Container, List<Any?>) -> Any?
