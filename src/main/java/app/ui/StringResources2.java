/*
 * Looks up a string resource through the config's context and returns an empty string when no
 * context is available.
 */
package app.ui;

import android.content.Context;

public final class StringResources2 {

  public static final String getString(int resId) {
    Context context = BtmConfig.INSTANCE.getContext();
    // Lookup errors, such as an unknown id, are not caught here.
    String string = context != null ? context.getString(resId) : null;
    return string != null ? string : "";
  }
}
