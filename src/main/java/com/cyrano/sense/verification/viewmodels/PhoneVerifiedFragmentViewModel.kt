/*
 * Holds a lazily created DialogController, and reset dismisses it, which creates the controller
 * first if nothing had used it yet.
 */
package com.cyrano.sense.verification.viewmodels

import androidx.lifecycle.LifecycleObserver
import app.ui.DialogController
import app.viewmodel.ObservableViewModel

class PhoneVerifiedFragmentViewModel : ObservableViewModel(), LifecycleObserver {
    val repository: DialogController by lazy { DialogController() }

    fun reset() {
        repository.dismiss()
    }
}
