/*
 * Reads a view's on-screen Y through BaseItemFinder's shared locationBuffer, overwriting both of
 * its entries.
 */
package app.ui;

import android.view.View;

public final class ScreenLocationUtils {
    public static int getScreenY(View view) {
        int[] location = BaseItemFinder.locationBuffer;
        view.getLocationOnScreen(location);
        return location[1];
    }
}
