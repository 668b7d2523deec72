/*
 * Host hooks for sticker touch handling: choose a touch layer, report interaction offsets, map
 * points and give a scale for a value.
 */
package app.ui;

import android.graphics.PointF;

public interface StickerTouchCallback {
    int getTouchLayer(InfoStickerItem infoSticker, boolean isTouchInsideS, boolean isPortrait);

    void onInteract(InfoStickerItem infoSticker, int offsetX, int offsetY, boolean force);

    PointF mapPoint(InfoStickerItem infoSticker, float f, float f2);

    Float getScaleFor(float value);
}
