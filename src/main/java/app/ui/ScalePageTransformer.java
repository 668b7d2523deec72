/*
 * Scales and fades a page by its distance from the centre: scale runs from 1 at offset 0 to 0.9 at
 * offset ±1, and alpha from 1 down to minAlpha.
 */
package app.ui;

import android.view.View;

public final class ScalePageTransformer implements PageTransformer3 {
    public final float minAlpha;

    public ScalePageTransformer(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(View view, float myOffset) {
        // Offsets beyond ±1 are clamped, so pages further out look like those at ±1.
        if (myOffset < -1) {
            myOffset = -1;
        } else if (myOffset > 1) {
            myOffset = 1;
        }
        // 设置缩放比例
        float tempScale = myOffset < 0 ? 1 + myOffset : 1 - myOffset;
        float slope = (1.0f - 0.9f);
        // Offset 0.5 gives tempScale 0.5 and a scale of 0.9 + 0.05 = 0.95.
        float scaleValue = 0.9f + tempScale * slope;
        if (scaleValue == 0 || Float.isNaN(scaleValue) || Float.isInfinite(scaleValue)) {
            scaleValue = 1;
        }
        ViewUtils5.setScaleX(view, scaleValue);
        ViewUtils5.setScaleY(view, scaleValue);
        float alphaValue = (myOffset < 0 ? 1 + myOffset : 1 - myOffset);
        float _slope = 1.0f - minAlpha;
        // With minAlpha 0.4, offset -0.5 gives 0.4 + 0.5 * 0.6 = 0.7.
        alphaValue = minAlpha + (alphaValue) * _slope;
        // Zero can only occur with minAlpha 0 at offset ±1; a NaN offset passes the clamp and also
        // ends as 1.
        if (alphaValue == 0 || Float.isNaN(alphaValue) || Float.isInfinite(alphaValue)) {
            alphaValue = 1;
        }
        ViewUtils5.setAlpha(view, alphaValue);
    }
}
