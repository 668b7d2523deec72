/*
 * Zero-argument function that reports the streak sticker flag as a Pair keyed
 * is_streak_sticker_enabled with the value as text. It reads the service on each call.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StreakStickerEnabledStringProvider extends Lambda implements Function0 {

    public final IMStreakStickerService streakService;

    public StreakStickerEnabledStringProvider(IMStreakStickerService iMStreakStickerService) {
        super(0);
        this.streakService = iMStreakStickerService;
    }

    @Override
    public final Object invoke() {
        // String.valueOf turns the flag into text, so the Pair carries a String.
        String valueOf = String.valueOf(this.streakService.isStreakStickerEnabled());
        return new Pair<>("is_streak_sticker_enabled", valueOf);
    }
}
