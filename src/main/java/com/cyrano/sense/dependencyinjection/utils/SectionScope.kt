package com.cyrano.sense.dependencyinjection.utils

import javax.inject.Scope

/**
 * One instance per section of the main screen (a tab's root fragment and the screens it hosts), as
 * the first commit's section factories name it (SectionHelperFactory: its back-press dispatcher).
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SectionScope
