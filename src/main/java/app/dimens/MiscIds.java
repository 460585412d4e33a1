/*
 * Holds four fixed integer identifiers as public constants, read statically without any instance.
 */
package app.dimens;

public final class MiscIds {
     public static final int miscIdA = 0x7f04023a;
     public static final int miscIdB = 0x7f04024b;
     public static final int miscIdC = 0x7f0403d2;
     public static final int miscIdD = 0x7f040424;
}
