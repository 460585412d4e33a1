/*
 * Treats its model as focused as soon as it attaches, without waiting for the tracker's first
 * focus callback.
 */
package com.cyrano.sense.roots.viewmodels

import app.view.focus.FocusTracker
import app.permission.PermissionHelper

class ForegroundViewModel : FocusAwareViewModel() {

    override fun attach(
        focusClient: FocusTracker,
        permissionsManager: PermissionHelper
    ) {
        super.attach(focusClient, permissionsManager)
        setFocused(true)
    }
}
