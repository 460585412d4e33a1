/*
 * Holds two int constants, each assigned once in a static initializer.
 */
package app.resources2;

public final class LayoutIds {
  public static final int layoutFirst;

  public static final int layoutSecond;

  static {
    layoutFirst = 2131558438;
    layoutSecond = 2131558439;
  }
}
