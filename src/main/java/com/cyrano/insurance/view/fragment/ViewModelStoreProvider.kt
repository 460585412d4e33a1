/*
 * Returns the activity's ViewModelStore, reading the property again on every call.
 */
package com.cyrano.insurance.view.fragment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider  (private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
