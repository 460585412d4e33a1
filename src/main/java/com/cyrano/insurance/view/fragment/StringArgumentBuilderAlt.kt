/*
 * Behaves the same as StringArgumentBuilder, setting the builder's argument type to
 * NavType.StringType.
 */
package com.cyrano.insurance.view.fragment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object StringArgumentBuilderAlt : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
