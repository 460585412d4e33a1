/*
 * Tracks whether a screen's model has focus and refreshes its dialog controller when focus comes
 * back with a refresh request. attach stores the tracker and permission helper and registers this
 * model as a listener, and release unregisters it and clears both references. Tracker callbacks
 * set the private focused flag, and subclasses can set it directly through setFocused.
 */
package com.cyrano.sense.roots.viewmodels

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import app.ui.DialogController
import app.view.focus.FocusListener
import app.view.focus.FocusTracker
import app.permission.PermissionHelper

abstract class FocusAwareViewModel : ViewModel(), FocusListener {

    private var permissionsManager: PermissionHelper? = null
    /**
     * Created on first access, so the controller is built when a subclass or refresh first uses
     * it.
     */
    val controller by lazy { DialogController() }

    private var focused = false
    private var focusClient: FocusTracker? = null

    // Keeps the focus client and starts listening to its focus changes
    @CallSuper
    open fun attach(focusClient: FocusTracker, permissionsManager: PermissionHelper){
        this.focusClient = focusClient
        this.permissionsManager = permissionsManager
        focusClient.addListener(this)
    }

    // Stops listening to the focus client and drops the references
    fun release(){
        focusClient?.removeListener(this)
        focusClient = null
        permissionsManager = null
    }

    override fun onFocusAcquired(shouldRefresh: Boolean) {
        focused = true
        // A focus gain without shouldRefresh only updates the flag, and refresh runs after the
        // flag is already true.
        if(shouldRefresh)
            refresh()
    }

    override fun onFocusLost() {
        focused = false
    }

    /**
     * Open so subclasses can extend it; the base only forwards to the controller.
     */
    open fun refresh() {
        controller.refresh()
    }

    protected fun setFocused(focused: Boolean) {
        this.focused = focused
    }
}
