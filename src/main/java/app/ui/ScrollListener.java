/*
 * Dispatches RecyclerView scroll callbacks to a host chosen by type. Types 1 and 3 call
 * collectVisibleCollectionIds on their owner component at each scroll step. Type 2 calls
 * ExposureTracker.reportExposure at each scroll step and again when scrolling goes idle. Type 0
 * posts one slide event per drag for a BasicPageVH. In each callback, types without a case fall
 * back to the superclass.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.billboard.ui.page.BasicPageVH;
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent;
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsOtherCollectionComponent;

public class ScrollListener extends ScrollListenerBase {
    public final int type;
    public Object owner;

    public ScrollListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 1:
                ((HeaderStoryHighlightsOtherCollectionComponent) this.owner).collectVisibleCollectionIds();
                return;
            case 2:
                ((ExposureTracker) this.owner).reportExposure();
                return;
            case 3:
                ((HeaderStoryHighlightsMyCollectionComponent) this.owner).collectVisibleCollectionIds();
                return;
            default:
                super.onScrolled(recyclerView, dx, dy);
                return;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.type) {
            case 0:
                BasicPageVH basicPageVH = (BasicPageVH) this.owner;
                // State 0 is RecyclerView's idle state; clearing the flag here lets the next drag
                // report again.
                if (newState == 0) {
                    basicPageVH.verticalSlideReported = false;
                    return;
                } else {
                    // Post the slide event once per drag gesture.
                    if (newState == 1 && !basicPageVH.verticalSlideReported) {
                        basicPageVH.verticalSlideReported = true;
                        EventBus10.getInstance().post(new StringPair4("vertical_slide", null));
                        return;
                    }
                    return;
                }
            case 2:
                // This adds one more report when scrolling stops, on top of the reports made by
                // every onScrolled call.
                if (newState == 0) {
                    ((ExposureTracker) this.owner).reportExposure();
                    return;
                }
                return;
            default:
                super.onScrollStateChanged(recyclerView, newState);
                return;
        }
    }
}
