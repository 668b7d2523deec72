/*
 * Reads the boolean setting "photo_mode_swipe_detect_on_non_image_area" from the primary provider;
 * any Exception thrown while reading yields false instead of propagating.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SwipeDetectSupplier extends LambdaBase implements Function0 {
    public SwipeDetectSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            return SettingsProvider.getPrimaryProvider().getBoolean(31744, "photo_mode_swipe_detect_on_non_image_area", true, false);
        } catch (Exception ignored) {
            return false;
        }
    }
}
