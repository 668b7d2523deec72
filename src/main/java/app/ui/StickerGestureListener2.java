package app.ui;

import kotlin.Pair;

/**
 * Reacts to gestures on a sticker selected in a [StickerGestureGroup].
 */
public interface StickerGestureListener2 {

    /**
     * The group calls this when its render context is first set to a non-null value.
     */
    void onRefresh();

    void onTranslate(float tx, float ty);

    void onScale(float sx);

    void onRotate(float angle);

    void onPointsChanged(Pair<Pair<Float, Float>, Pair<Float, Float>> p);

    void bindGroup(StickerGestureGroup group);
}
