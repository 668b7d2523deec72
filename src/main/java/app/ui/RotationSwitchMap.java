/*
 * Maps each Rotation ordinal to case numbers 1 to 4 in declaration order for switch branching.
 */
package app.ui;

public final class RotationSwitchMap {
   public static final int[] $SwitchMap$app$ui$Rotation = new int[Rotation.values().length];

   static {
      // Each entry is set in its own try, so a constant missing at runtime leaves just its slot at
      // 0.
      try {
         $SwitchMap$app$ui$Rotation[Rotation.Rotation0.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$ui$Rotation[Rotation.Rotation90.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$ui$Rotation[Rotation.Rotation180.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$ui$Rotation[Rotation.Rotation270.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
