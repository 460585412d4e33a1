/*
 * Holds three fixed integer identifiers as public constants for other code.
 */
package app.dimens;

public final class IdSetE {
     public static final int idSetEA = 0x7f07009e;
     public static final int idSetEB = 0x7f0700a3;
     public static final int idSetEC = 0x7f0700ae;
}
