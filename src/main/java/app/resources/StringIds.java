/*
 * Integer ids for three string resources, held as compile-time constants.
 */
package app.resources;

public final class StringIds {
  public static final int firstString = 2131951897;

  public static final int secondString = 2131951898;

  public static final int thirdString = 2131952456;
}
