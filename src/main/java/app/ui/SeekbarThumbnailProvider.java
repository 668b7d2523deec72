/*
 * Lambda that reads the show-thumbnail-when-drag integer for SeekbarThumbnailHolder and returns it
 * boxed, or 0 if getting the provider or the read throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SeekbarThumbnailProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            int value = manager.getInt(
                    31744,
                    0,
                    "seekbar_show_thumbnail_when_drag",
                    true
            );
            return value;
        } catch (Exception e) {
            return 0;
        }
    }

    public SeekbarThumbnailProvider() {
        super(0);
    }
}
