/*
 * Reacts to a screen adaptation result by setting the height of the shared indicator state's view
 * to the result's top inset, then records that inset in the state. Nothing happens until the
 * component has an indicator state, and a null result counts as an inset of 0.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.screenadaption.adaptionparams.ScreenAdaptionResult;
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkComponent;

public final class ScreenInsetListener implements ResultListener17 {
    public final VideoShrinkComponent component;

    public ScreenInsetListener(VideoShrinkComponent component) {
        this.component = component;
    }

    @Override // app.ui.ResultListener17
    public final void onScreenInsetChanged(SerializableExtrasMarker t) {
        ScreenAdaptionResult screenAdaptionResult = (ScreenAdaptionResult) t;
        VideoShrinkComponent videoShrinkComponent = this.component;
        TabIndicatorState tabIndicatorState = videoShrinkComponent.indicatorState;
        if (tabIndicatorState != null) {
            int screenInsetByTop = screenAdaptionResult != null ? screenAdaptionResult.getScreenInsetByTop() : 0;
            View view = tabIndicatorState.view;
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = screenInsetByTop;
                    View view2 = tabIndicatorState.view;
                    if (view2 != null) {
                        ViewUtils2.setLayoutParams(view2, layoutParams);
                    }
                }
            }
            // The inset is stored even when the view or its layout params are absent, so the
            // padding listener still has a value to compare.
            tabIndicatorState.insetTop = screenInsetByTop;
        }
    }
}
