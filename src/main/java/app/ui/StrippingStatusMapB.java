/*
 * Maps each StrippingState ordinal to a case number: PENDING is 1, STRIPPING 2, SUCCESS 3 and FAIL
 * 4. SUCCESS and FAIL are swapped relative to StrippingStatusMapA, so a number means something
 * only against its own table.
 */
package app.ui;

// Ordinal lookup table for switches over StrippingState.
public final class StrippingStatusMapB {
   public static final int[] $SwitchMap$app$ui$StrippingState;

   static {
      // The array is sized by values() so every constant has a slot, and unset slots read 0. Each
      // NoSuchFieldError catch lets a missing constant leave its slot at 0 rather than abort
      // static initialisation.
      int[] ordinals = new int[StrippingState.values().length];
      try {
         ordinals[StrippingState.PENDING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[StrippingState.STRIPPING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[StrippingState.SUCCESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[StrippingState.FAIL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$StrippingState = ordinals;
   }
}
