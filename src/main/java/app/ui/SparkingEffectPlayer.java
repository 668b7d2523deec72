/*
 * Plays a sparkle animation on toolbar item 20 at most once per instance. It also plays at most
 * once while the counter persisted in the shared animator store is 1 or more.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class SparkingEffectPlayer {
    public boolean played;

    public final void play(EditToolbarView editToolbarView) {
        Keva keva;
        if (this.played) {
            return;
        }
        // The flag is set before the stored count is read, so later calls return early even when
        // this one plays nothing.
        this.played = true;
        Keva repo = EditToolbarAnimatorStore.repo;
        // The key is "sparking_effect" followed by 20, giving "sparking_effect20".
        String key = StringBuilderPool.release(StringBuilderPool.acquire().append("sparking_effect").append(20));
        keva = EditToolbarAnimatorStore.repo;
        int count = keva.getInt(key, 0);
        if (count < 1) {
            editToolbarView.setItemText(20, "star_lottie.json");
            // Storing count + 1 turns 0 into 1, which fails the count < 1 test on every later
            // check.
            keva.storeInt(StringBuilderPool.release(StringBuilderPool.acquire().append("sparking_effect").append(20)), count + 1);
        }
    }
}
