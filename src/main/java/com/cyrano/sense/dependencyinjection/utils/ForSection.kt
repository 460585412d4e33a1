package com.cyrano.sense.dependencyinjection.utils

import javax.inject.Qualifier

/**
 * What belongs to one section of the main screen (SectionScope), as the first commit's section
 * factories and members injectors name it: the back-press dispatcher of a tab's root and its screens.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ForSection
