package app.navigation2

import android.content.ComponentName
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Fully qualifies [ComponentName.className] when the stored [ComponentName.className] is not already
 * a fully-qualified name (starts with "packageName.") and contains no dots.
 */
fun ComponentName.getFullClassName(): String {
    // An empty package gives no prefix to add, so the stored name is returned as is.
    return when {
        packageName.isEmpty() -> className
        // Names already qualified, or holding any dot, are left unchanged; only a bare simple name
        // gets the package prefix.
        className.startsWith("$packageName.") -> className
        className.contains('.') -> className
        else -> "$packageName.$className"
    }
}

/**
 * Falls back to the canonical name, then the simple name, since canonicalName is null for
 * anonymous and local classes.
 */
fun Any.getDestinationName(): String = when (this) {
    is FragmentNavigator.Destination -> className
    is DialogFragmentNavigator.Destination -> className
    is ActivityNavigator.Destination -> component?.getFullClassName() ?: "Unknown"
    is String -> this
    else -> this::class.java.canonicalName ?: this::class.java.simpleName
}
