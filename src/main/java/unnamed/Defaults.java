/*
 * Holds a public version constant and a private two-element int table.
 */
package unnamed;

public final class Defaults {
   public static final int VERSION = 1;
   private static final int[] VALUES = new int[]{1, 2};
}
