/*
 * Sets a navigation argument's type to NavType.StringType when passed as an argument builder.
 */
package com.cyrano.insurance.view.fragment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object StringArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
