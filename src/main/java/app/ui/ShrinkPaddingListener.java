/*
 * Marks whether the inset last recorded in the shared indicator state lies within the cell's
 * original top padding. It runs only when the component has an indicator state and the device flag
 * is on; otherwise inPaddingRange keeps its previous value, and the incoming result argument is
 * never read.
 */
package app.ui;

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.AdaptionPaddingValues;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkComponent;

public final class ShrinkPaddingListener implements ResultListener17 {
    public final VideoShrinkComponent component;
    public final CellAdaptionComponentAbility ability;

    public ShrinkPaddingListener(VideoShrinkComponent videoShrinkComponent, CellAdaptionComponentAbility cellAdaptionComponentAbility) {
        this.component = videoShrinkComponent;
        this.ability = cellAdaptionComponentAbility;
    }

    @Override // app.ui.ResultListener17
    public final void onScreenInsetChanged(SerializableExtrasMarker t) {
        TabIndicatorState tabIndicatorState = this.component.indicatorState;
        if (tabIndicatorState != null) {
            AdaptionPaddingValues originalPaddingValues = this.ability.getOriginalPaddingValues();
            boolean z = false;
            int top = originalPaddingValues != null ? originalPaddingValues.getTop() : 0;
            if (DeviceFlags.enabled) {
                int i = tabIndicatorState.insetTop;
                // Example: top padding 60 with inset 40 gives true, while inset 0 or 70 gives
                // false; missing padding values make top 0, so the range is empty.
                if (1 <= i && i <= top) {
                    z = true;
                }
                tabIndicatorState.inPaddingRange = z;
            }
        }
    }
}
