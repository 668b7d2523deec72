/*
 * Observer that, on each true value, logs that the shuffle guide was shown and lowers the stored
 * shuffle_guide_count by one, reading 2 when unset, so the first showing stores 1. Each value must
 * be a non-null Boolean.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ShuffleGuideObserver<T> implements Observer {
    public static final ShuffleGuideObserver INSTANCE = new ShuffleGuideObserver();

    public ShuffleGuideObserver() {}

    @Override
    public final void onChanged(Object value) {
        if (((Boolean) value).booleanValue()) {
            Logger6.info(CopyrightLogTag.TAG, "shuffle guide has shown");
            Prefs prefs = SharedPrefsHolder.getPrefs();
            int count = SharedPrefsHolder.getPrefs().getInt("shuffle_guide_count", 2);
            prefs.storeInt("shuffle_guide_count", count - 1);
        }
    }
}
