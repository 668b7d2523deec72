/*
 * Maps each StrippingState ordinal to a case number: PENDING is 1, STRIPPING 2, FAIL 3 and SUCCESS
 * 4.
 */
package app.ui;

// Ordinal lookup table for switches over StrippingState.
public final class StrippingStatusMapA {
   public static final int[] $SwitchMap$app$ui$StrippingState;

   static {
      // The array is sized by values() so every constant has a slot, and a slot never assigned
      // reads 0. Each catch of NoSuchFieldError lets a constant that is missing at runtime leave
      // its slot at 0 instead of failing static initialisation.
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
         ordinals[StrippingState.FAIL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[StrippingState.SUCCESS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$StrippingState = ordinals;
   }
}
