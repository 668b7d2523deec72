/*
 * Implements the save-PNG callback interface and also holds another callback of that type in a
 * public final field.
 */
package app.ui;

import com.ss.android.vesdk.VEImage;

public final class StickerPngCallbackWrapper implements VEImage.VEStickerBrushSavePngCallback {
    public final VEImage.VEStickerBrushSavePngCallback callback;

    public StickerPngCallbackWrapper(VEImage.VEStickerBrushSavePngCallback callback) {
        this.callback = callback;
    }
}
