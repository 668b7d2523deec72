/*
 * Holds two pixel sizes, 150 dp and 200 dp, converted and rounded once when the class initializes.
 */
package app.ui;

public final class SizeConstants {
   public static final SizeConstants INSTANCE = new SizeConstants();
   public static final int SMALL_SIZE;
   public static final int LARGE_SIZE;

   static {
      SMALL_SIZE = RoundingUtils.roundToInt(DpConverter.dpToPx(150));
      LARGE_SIZE = RoundingUtils.roundToInt(DpConverter.dpToPx(200));
   }
}
