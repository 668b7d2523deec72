/*
 * Three lookup tables map ordinals of SegmentSize, SegmentThickness and SegmentWidthMode to case
 * numbers: SMALL, REGULAR and FIXED_WIDTH give 1, while X_SMALL, THICK and HUG_CONTENT give 2;
 * unlisted constants keep 0. Each table is sized from values().length, and each assignment has its
 * own try, so a constant missing at run time leaves only that slot at 0.
 */
package app.ui;

public final class SizeSwitchMaps {
   public static final int[] $SwitchMap$app$ui$SegmentSize;
   public static final int[] $SwitchMap$app$ui$SegmentThickness;
   public static final int[] $SwitchMap$app$ui$SegmentWidthMode;

   static {
      int[] sizeMap = new int[SegmentSize.values().length];
      try {
         sizeMap[SegmentSize.SMALL.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         sizeMap[SegmentSize.X_SMALL.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$app$ui$SegmentSize = sizeMap;
      int[] thicknessMap = new int[SegmentThickness.values().length];
      try {
         thicknessMap[SegmentThickness.REGULAR.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         thicknessMap[SegmentThickness.THICK.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$app$ui$SegmentThickness = thicknessMap;
      int[] widthModeMap = new int[SegmentWidthMode.values().length];
      try {
         widthModeMap[SegmentWidthMode.FIXED_WIDTH.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         widthModeMap[SegmentWidthMode.HUG_CONTENT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$app$ui$SegmentWidthMode = widthModeMap;
   }
}
