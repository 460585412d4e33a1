/*
 * Holds one drawable resource id as a compile-time constant.
 */
package app.resources;

public final class DrawableIds {
  public static final int drawableResId = 2131623943;
}
