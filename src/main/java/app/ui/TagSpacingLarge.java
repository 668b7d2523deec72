/*
 * Supplies a spacing value on each invoke: 14 when TagSpacingExperiment is enabled, otherwise 16.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TagSpacingLarge extends Lambda implements Function0 {
    public TagSpacingLarge() {
        super(0);
    }

    @Override
    public final Object invoke() {
        if (TagSpacingExperiment.isEnabled()) {
            return Integer.valueOf(14);
        }
        return Integer.valueOf(16);
    }
}
