package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Shapes, which are used to provide shapes (e.g. rounded rectangle shape)
 * to the set of components, such as Button, Card, etc.
 */
val AppShapes = Shapes(
    small = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(25.dp)
)
