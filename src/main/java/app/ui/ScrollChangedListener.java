/*
 * Forwards every scroll change of the observed view tree to the scene's updateIndicator, so the
 * indicator is recomputed on each scroll.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.text2image.Text2ImageScene;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Text2ImageScene arg$1;

    public ScrollChangedListener(Text2ImageScene text2ImageScene) {
        this.arg$1 = text2ImageScene;
    }

    @Override
    public final void onScrollChanged() {
        this.arg$1.updateIndicator();
    }
}
