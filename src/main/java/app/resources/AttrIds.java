/*
 * Integer attribute resource ids, exposed as compile-time constants under these names.
 */
package app.resources;

public final class AttrIds {
  public static final int firstAttr = 2130903045;

  public static final int fourthAttr = 2130903046;

  public static final int secondAttr = 2130903047;

  public static final int thirdAttr = 2130903048;
}
