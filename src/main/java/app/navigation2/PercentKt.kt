package app.navigation2

/** Percent to fraction. */
fun Float.toFraction(): Double = this / 100.0
