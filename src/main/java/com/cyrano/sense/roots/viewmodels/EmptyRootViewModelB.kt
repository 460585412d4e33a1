/*
 * Declares a base-class subclass with no members of its own.
 */
package com.cyrano.sense.roots.viewmodels

class EmptyRootViewModelB : FocusAwareViewModel()
