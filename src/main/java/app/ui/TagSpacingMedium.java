/*
 * Supplies a spacing value on each invoke: 12 when TagSpacingExperiment is enabled, otherwise 14.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TagSpacingMedium extends Lambda implements Function0 {
    public TagSpacingMedium() {
        super(0);
    }

    @Override
    public final Object invoke() {
        if (TagSpacingExperiment.isEnabled()) {
            return Integer.valueOf(12);
        }
        return Integer.valueOf(14);
    }
}
