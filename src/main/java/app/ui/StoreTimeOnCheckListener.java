/*
 * When a toggle becomes checked, stores the current time under the gift hint checked-time key in
 * Keva.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.keva.Keva;

public final class StoreTimeOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final StoreTimeOnCheckListener INSTANCE = new StoreTimeOnCheckListener();

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking stores nothing, so the last checked time is kept.
        if (isChecked) {
            Keva keva = GiftHintPrefs.keva;
            long now = TimeUtils5.getCurrentTime();
            GiftHintPrefs.keva.storeLong(GiftHintPrefs.getCheckedTimeKey(), now);
        }
    }
}
