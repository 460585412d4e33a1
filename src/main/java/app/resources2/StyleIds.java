/*
 * Holds four int constants set in a static initializer. Because they are set there, they are not
 * compile-time constants and cannot be used as case labels.
 */
package app.resources2;

public final class StyleIds {
  public static final int styleFirst;

  public static final int styleSecond;

  public static final int styleThird;

  public static final int styleFourth;

  static {
    styleFirst = 2131886294;
    styleSecond = 2131886857;
    styleThird = 2131886858;
    styleFourth = 2131886859;
  }
}
