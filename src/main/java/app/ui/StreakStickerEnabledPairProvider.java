/*
 * Zero-argument function that reports the streak sticker flag as a Pair keyed
 * is_streak_sticker_enabled. It reads the service on each call, so the value tracks later changes.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StreakStickerEnabledPairProvider extends Lambda implements Function0 {

    public final IMStreakStickerService streakService;

    public StreakStickerEnabledPairProvider(IMStreakStickerService iMStreakStickerService) {
        super(0);
        this.streakService = iMStreakStickerService;
    }

    @Override
    public final Object invoke() {
        // Kept as a Boolean object so the Pair carries it without converting it to text.
        Boolean enabled = this.streakService.isStreakStickerEnabled();
        return new Pair<>("is_streak_sticker_enabled", enabled);
    }
}
