/*
 * Returns cachedComponent when it is non-null, otherwise the component obtained through
 * UsabillaInternal.
 */
package injection

import com.usabilla.sdk.ubform.UsabillaInternal

object ComponentSingleton {
    private var cachedComponent: Component? = null

    fun getComponent(): Component =
        cachedComponent ?: UsabillaInternal.a.b(UsabillaInternal.z, null, null, 3, null).component
}
