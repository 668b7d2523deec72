/*
 * Reads the tt_story_fyp_skylight int setting from the primary settings provider on each invoke;
 * SkylightFlag wraps this supplier in a lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SkylightFlagSupplier extends LambdaBase implements Function0 {

    public SkylightFlagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, 2, "tt_story_fyp_skylight", true);
    }
}
