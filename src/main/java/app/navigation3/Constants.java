/*
 * Declares an empty final class with no fields or methods.
 */
package app.navigation3;

public final class Constants {
}
