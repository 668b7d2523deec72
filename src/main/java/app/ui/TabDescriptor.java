/*
 * Tab contract: a marker, plus a title resolved through a Context.
 */
package app.ui;

import android.content.Context;

public interface TabDescriptor {
    VisualSearchMarker2 getMarker();

    String getTitle(Context context);
}
