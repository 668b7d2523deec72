/*
 * Supplies a spacing value on each invoke: 4 when TagSpacingExperiment is enabled, otherwise 8.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TagSpacingSmall extends Lambda implements Function0 {
    public TagSpacingSmall() {
        super(0);
    }

    @Override
    public final Object invoke() {
        if (TagSpacingExperiment.isEnabled()) {
            return Integer.valueOf(4);
        }
        return Integer.valueOf(8);
    }
}
