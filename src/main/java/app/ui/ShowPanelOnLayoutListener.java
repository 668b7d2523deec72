/*
 * One-shot layout listener that reveals the wave view in a panel container, then schedules a
 * second listener to set its clip once the wave view lays out again. The clip width is the smaller
 * of the visible and total widths divided by the wave scale.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShowPanelOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PanelContainer panelContainer;
    public final int visibleWidth;
    public final int totalWidth;

    public ShowPanelOnLayoutListener(PanelContainer panelContainer, int i, int i2) {
        this.panelContainer = panelContainer;
        this.visibleWidth = i;
        this.totalWidth = i2;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed before any other work so the reveal runs only once.
        ViewUtils5.removeOnGlobalLayoutListener(this.panelContainer.waveView.getViewTreeObserver(), this);
        this.panelContainer.backgroundView.setBackgroundResource(R.color.yt);
        ViewUtils5.updateLayout(0, this.panelContainer.backgroundView);
        View waveView = this.panelContainer.waveView;
        int visibility = waveView.getVisibility();
        waveView.setVisibility(View.VISIBLE);
        // Passes the old and new visibility, so the monitor sees the change from whatever state
        // the view was in.
        VisibilityMonitor.onVisibilityChanged(visibility, View.VISIBLE, waveView);
        ClippedBitmapView clippedBitmapView = this.panelContainer.waveView;
        float audioStartTranslationX = this.panelContainer.getAudioStartTranslationX();
        float f = this.visibleWidth;
        float f2 = this.totalWidth;
        float f3 = 0.0f;
        // For example, visible 600, total 400 and scale 2 give a clip width of 200; a visible
        // width of 300 would give 150.
        if (f >= f2) {
            f3 = f2 / this.panelContainer.waveConfig.scale;
        } else {
            f3 = f / this.panelContainer.waveConfig.scale;
        }
        // The visible width also serves as the duration, and the audio start translation serves as
        // the clip height.
        ViewUtils5.addOnGlobalLayoutListener(clippedBitmapView.getViewTreeObserver(), new ExpandLayoutListener(clippedBitmapView, (long) this.visibleWidth, f3, audioStartTranslationX));
    }
}
