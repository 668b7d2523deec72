/*
 * Declares the callbacks a renderer must provide: drawing markers, a selection and a waveform onto
 * a canvas within given bounds, plus hooks for layout, zoom changes and reset.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

public interface SegmentRenderer {
    void drawMarkers(Canvas canvas, RectF bounds, List<Integer> markers, float offset, float scale);

    void drawSelection(Canvas canvas, RectF bounds, List items, float offset, WaveformType waveformType, float scale);

    void drawWaveform(Canvas canvas, RectF bounds, RectF clipBounds, float offset);

    void layout(float width, float height, float scale);

    void onZoomChanged(float scale, int start, int end);

    void reset();
}
