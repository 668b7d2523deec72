/*
 * Fills the lookup table at class initialisation by assigning DEFAULT, WITHOUT_DECOR and
 * EMPTY_DECOR the case numbers 1 to 3, keyed by their current ordinals.
 */
package app.ui;

// Ordinal lookup table used by switches over DecorStyle
public final class SourceTypeOrdinalMap {
   public static final int[] $SwitchMap$app$ui$DecorStyle;

   static {
      // Any constant not listed keeps 0. A NoSuchFieldError for a missing constant is swallowed,
      // so the table still builds.
      int[] mapping = new int[DecorStyle.values().length];
      try {
         mapping[DecorStyle.DEFAULT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[DecorStyle.WITHOUT_DECOR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[DecorStyle.EMPTY_DECOR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$DecorStyle = mapping;
   }
}
