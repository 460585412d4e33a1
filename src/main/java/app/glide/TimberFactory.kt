/*
 * Supplies the Timber tree to plant, which Java calls as TimberFactory.createDebugTree().
 */
@file:JvmName("TimberFactory")

package app.glide

import timber.log.Timber

fun createDebugTree(): Timber.Tree = CrashlyticsTree()
