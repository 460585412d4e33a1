/*
 * Adds the lifecycle observer type and declares no members of its own.
 */
package com.cyrano.sense.roots.viewmodels

import androidx.lifecycle.LifecycleObserver

class InsuranceRootFragmentViewModel : FocusAwareViewModel(), LifecycleObserver
