/*
 * Zero-argument function that builds a new IMStreakStickerService each time invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StreakViewModelFactory extends Lambda implements Function0 {

    public StreakViewModelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IMStreakStickerService();
    }
}
