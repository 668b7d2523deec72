/*
 * Zero-argument lambda that reads the search_low_end_downgrade_experiment int from the primary
 * provider, boxed for the holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SearchLowEndDowngradeLoader extends Lambda
        implements Function0<Integer> {

    public SearchLowEndDowngradeLoader() {
        super(0);
    }

    @Override
    public Integer invoke() {
        // Starting at 0 means any Throwable yields 0, which the holder reads as off.
        int result = 0;
        try {
            result = PrimaryProvider.getPrimaryProvider()
                    .getInt(31744, 0, "search_low_end_downgrade_experiment", true);
        } catch (Throwable e) {
            // Falls back to 0 when the setting can't be read
        }
        return Integer.valueOf(result);
    }
}
