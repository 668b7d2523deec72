/*
 * Reports whether the screen size class in the device configuration is large or extra large.
 */
package app.ui;

import android.content.Context;

public final class ScreenSizeUtils6 extends DeviceChecker2 {
   public static boolean isLargeScreen(Context context) {
      boolean largeScreen;
      // Masking with 15 keeps the Configuration.SCREENLAYOUT_SIZE_MASK bits; 3 is
      // SCREENLAYOUT_SIZE_LARGE and 4 is SCREENLAYOUT_SIZE_XLARGE, so both count as large.
      if ((context.getResources().getConfiguration().screenLayout & 15) >= 3) {
         largeScreen = true;
      } else {
         largeScreen = false;
      }

      return largeScreen;
   }
}
