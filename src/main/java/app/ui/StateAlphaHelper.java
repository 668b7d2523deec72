/*
 * Holds three alpha levels (normal, pressed and disabled), all starting at 1.0, which is fully
 * opaque. readAttributes fills them from styled attributes and then invalidates the owner. At draw
 * time, applyAlphaLayer reads the owner's enabled and pressed flags to pick one level. It wraps
 * the following drawing in a translucent layer only when that level is below opaque. A caller must
 * restore the canvas exactly when applyAlphaLayer returned true.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.TypedValue;

import com.ss.android.ugc.aweme.app.R;

public final class StateAlphaHelper extends StyleableHelperBase implements StyleableHelper {
    public final AlphaTarget owner;
    public float pressedAlpha;
    public float alpha;
    public float disabledAlpha;

    public StateAlphaHelper(AlphaTarget owner) {
        pressedAlpha = 1.0f;
        disabledAlpha = 1.0f;
        alpha = 1.0f;
        this.owner = owner;
    }

    @Override
    public final int[] getStyleableAttrs() {
        return R.styleable.StateAlphaStyleableHelper;
    }

    public final void readAttributes(Context context, TypedArray typedArray) {
        // Only attributes actually present in the set are visited, so any alpha left out of the
        // style keeps its 1.0 default.
        int indexCount = typedArray.getIndexCount();
        int i = 0;
        while (i < indexCount) {
            int index = typedArray.getIndex(i);

            if (index == R.styleable.StateAlphaStyleableHelper_pressedAlpha) {
                // The value is read as a raw TypedValue and taken with getFloat, so the attribute
                // is expected to hold a float.
                TypedValue value = new TypedValue();
                typedArray.getValue(R.styleable.StateAlphaStyleableHelper_pressedAlpha, value);
                pressedAlpha = value.getFloat();

            } else if (index == R.styleable.StateAlphaStyleableHelper_disabledAlpha) {
                TypedValue value = new TypedValue();
                typedArray.getValue(R.styleable.StateAlphaStyleableHelper_disabledAlpha, value);
                disabledAlpha = value.getFloat();

            } else if (index == R.styleable.StateAlphaStyleableHelper_alpha) {
                TypedValue value = new TypedValue();
                typedArray.getValue(R.styleable.StateAlphaStyleableHelper_alpha, value);
                alpha = value.getFloat();
            }
            ++i;
        }

        // The owner is redrawn so that newly read alphas take effect on the next draw.
        owner.invalidate();
    }

    // Saves an alpha layer for the current state; returns whether a layer was saved.
    public final boolean applyAlphaLayer(Canvas canvas) {
        float stateAlpha;

        // Disabled wins over pressed: a disabled and pressed owner uses disabledAlpha.
        if (!owner.isEnabled()) {
            stateAlpha = disabledAlpha;
        } else if (owner.isPressed()) {
            stateAlpha = pressedAlpha;
        } else {
            stateAlpha = this.alpha;
        }

        // The level is scaled to 0..255 and truncated: 0.5 gives 127, so a layer is saved, while
        // 1.0 gives 255 and nothing is saved. Values above 1.0 also skip the layer.
        int layerAlpha = (int) (255 * stateAlpha);
        if (layerAlpha < 255) {
            // The layer covers the owner's full width and height from its local origin.
            float width = (float) owner.getWidth();

            float height = (float) owner.getHeight();

            // 31 is Canvas.ALL_SAVE_FLAG
            canvas.saveLayerAlpha(0, 0, width, height, layerAlpha, 31);
            return true;
        }

        return false;
    }
}
