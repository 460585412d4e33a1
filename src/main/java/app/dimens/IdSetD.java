/*
 * Holds three fixed integer identifiers as public constants for other code.
 */
package app.dimens;

public final class IdSetD {
     public static final int idSetDA = 0x7f060086;
     public static final int idSetDB = 0x7f060088;
     public static final int idSetDC = 0x7f06040e;
}
