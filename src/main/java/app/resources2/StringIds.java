/*
 * Holds one int constant, assigned once in the static initializer.
 */
package app.resources2;

public final class StringIds {
  public static final int stringFirst;

  static {
    stringFirst = 2131623937;
  }
}
