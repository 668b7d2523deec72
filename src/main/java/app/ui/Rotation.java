/*
 * Four right-angle rotations, each with its angle in degrees.
 */
package app.ui;

public enum Rotation {
   Rotation0(0),
   Rotation90(90),
   Rotation180(180),
   Rotation270(270);

   public static final ReservedB2 Companion = new ReservedB2();
   public final int degree;

   public final int getDegree() {
      return this.degree;
   }

   Rotation(int degree) {
      this.degree = degree;
   }

   /**
    * Linear scan over all four constants for an exact degree match; any other value, such as 45 or
    * -90, falls back to Rotation0.
    */
   public static final Rotation fromInt(int degree) {
      Companion.getClass();
      Rotation[] rotations = values();
      for (Rotation rotation : rotations) {
         if (rotation.getDegree() == degree) {
            return rotation;
         }
      }

      return Rotation0;
   }
}
