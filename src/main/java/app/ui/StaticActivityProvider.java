/*
 * Returns the Activity given at construction from every get() call, with no lifecycle check and no
 * replacement.
 */
package app.ui;

import android.app.Activity;

public final class StaticActivityProvider implements ActivityProviderSource {

    public final Activity activity;

    @Override
    public final Activity get() {
        return activity;
    }

    public StaticActivityProvider(Activity activity) {
        this.activity = activity;
    }
}
