/*
 * Re-anchors an element's top edge whenever the multi-guest RTC layout channel changes, choosing
 * between two anchor views.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class RtcLayoutObserver2 extends DataChannelSceneObserver {
    public RtcLayoutObserver2() {
        super(true);
    }

    @Override
    public final Class<MultiLiveRTCLayoutChannel> getType() {
        return MultiLiveRTCLayoutChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        LayoutEvent2 layoutEvent2 = (LayoutEvent2) obj;
        LayoutMode7 layoutMode7 = layoutEvent2.mode;
        // A fixed grid, a grid with at least one cell, or isPadDevice being true puts the top
        // below R.id.ofu; anything else aligns it with the top of R.id.h0c, with margin 0 in both
        // cases. GRID with gridCount 0 therefore takes the second branch unless isPadDevice is
        // true.
        if (layoutMode7 == LayoutMode7.GRID_FIX || (layoutMode7 == LayoutMode7.GRID && layoutEvent2.gridCount > 0) || DeviceChecker2.isPadDevice()) {
            constraintProperty.topToBottom(R.id.ofu, 0);
            constraintProperty.apply();
        } else {
            constraintProperty.topToTop(R.id.h0c, 0);
            constraintProperty.apply();
        }
    }
}
