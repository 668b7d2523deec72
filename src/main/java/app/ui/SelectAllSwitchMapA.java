/*
 * Lookup from SelectAllType ordinal to case number for switch statements. Any type not listed
 * reads 0.
 */
package app.ui;

/**
 * Maps SelectAllType ordinals to switch case numbers.
 */
public final class SelectAllSwitchMapA {
   public static final int[] SWITCH_MAP;

   static {
      // Sized from values(). DESELECT_ALL maps to 1 and SELECT_ALL maps to 2, and a constant
      // missing at runtime leaves its slot at 0.
      int[] cases = new int[SelectAllType.values().length];
      try {
         cases[SelectAllType.DESELECT_ALL.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[SelectAllType.SELECT_ALL.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      SWITCH_MAP = cases;
   }
}
