/*
 * Shares one RecyclerView scroll listener among three screens, picked by an integer kind that
 * fixes how owner and extra are cast. Kind 0 tracks drags on an album list to report a gallery
 * scroll event and run a deferred scroll once the list stops. Kind 1 reports a slide event once
 * per drag on a horizontal tool strip and keeps its scroll indicator in step with the offset. Kind
 * 2 shows or hides a scroll hint on a privacy settings screen. Other kinds, and callbacks a kind
 * does not handle, go to ScrollListenerBase.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixPageListAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel;
import com.ss.android.ugc.nearby.toolzone.NearbyToolZoneCellAssem;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptPrivacySettingsFragment;

public class ScrollTrackingListener extends ScrollListenerBase {
    public final int kind;
    public Object owner;
    /**
     * Its type depends on kind: a PowerList for kind 0, an Integer item count for kind 1 and the
     * RecyclerView to test for kind 2.
     */
    public Object extra;

    public ScrollTrackingListener(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int state) {
        switch (kind) {
            case 0: handleAlbumScrollState(this, rv, state); 
                    break;
            case 1: handleNearbyScrollState(this, rv, state);
                    break;
            default: super.onScrollStateChanged(rv, state); 
                     break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        switch (kind) {
            case 1: handleNearbyScrolled(this, rv, dx, dy);
                    break;
            case 2: handlePrivacyScrolled(this, rv, dx, dy);
                    break;
            default: super.onScrolled(rv, dx, dy);
                     break;
        }
    }

    public static final void handleAlbumScrollState(ScrollTrackingListener scrollListener, RecyclerView rv, int state) {
        final PoiHeaderTopVideosSharedViewModel topVideosModel;
        // State 1 is RecyclerView's dragging state and 0 its idle state; the settling state 2 is
        // ignored, so a fling is handled only when it comes to rest.
        if (state == 1) {
            // the user started dragging the list
            var assem = (PoiAlbumMixPageListAssem)scrollListener.owner;
            // A drag clears any deferred scroll target, so scrollToPendingItem will not run when
            // this drag ends unless a new one is set.
            assem.userScrolled = true;
            assem.pendingScroll = false;
            assem.pendingScrollTarget = null;
        } else if (state == 0) {
            //This indicates the end of the manual scolling, trigger event of scrolling if necessary
            var assem = (PoiAlbumMixPageListAssem)scrollListener.owner;
            if (assem.userScrolled) {
                // The flag is reset before reporting, so a later idle event with no new drag
                // reports nothing.
                assem.userScrolled = false;
                topVideosModel = assem.getTopVideosModel();
                if (topVideosModel != null) {
                    GalleryEventParams eventParams = AbilityScope.buildEventParams((PowerList) scrollListener.extra, null);
                    topVideosModel.reportGalleryEvent(
                        (PageFinder) ((PoiAlbumMixPageListAssem)scrollListener.owner).pageFinderLazy.getValue(),
                        eventParams, "scroll"
                    );
                }
            }
            // The deferred scroll runs on any idle state, dragged or not, as long as one is still
            // pending.
            assem = (PoiAlbumMixPageListAssem)scrollListener.owner;
            if (assem.pendingScroll) {
                assem.scrollToPendingItem();
            }
        }
    }

    public static final void handleNearbyScrollState(ScrollTrackingListener scrollListener, RecyclerView rv, int state) {
        if (state == 0) {
            //This indicates the end of the manual scolling, trigger event of scrolling if necessary
            final boolean reported = ((NearbyToolZoneCellAssem)scrollListener.owner).slideEventReported;
            // slideEventReported limits the event to one report per drag: state 1 clears it, and
            // the first idle state after that sets it.
            if (!reported) {
                Integer itemCount = (Integer) scrollListener.extra;
                EventParamsBuilder eventParams = new EventParamsBuilder();
                EventParamsUtils.put(eventParams, "all_item_cnt", itemCount);
                EventParamsUtils.put(eventParams, "all_item_name", NearbyStayTimeTrackerKt.allItemNames);
                EventParamsUtils.put(eventParams, "nearby_tab_city_id", NearbyCityHelper.getCityId());
                EventReporter.report("ttls_nearby_toolzone_slide", eventParams.params);
                final var cellAssem = ((NearbyToolZoneCellAssem)scrollListener.owner);
                cellAssem.slideEventReported = true;
            }
        } else if (state == 1) {
            var cellAssem = ((NearbyToolZoneCellAssem)scrollListener.owner);
            cellAssem.slideEventReported = false;
        }
    }

    public static final void handleNearbyScrolled(ScrollTrackingListener scrollListener, RecyclerView rv, int dx, int dy) {
        NearbyToolZoneCellAssem cellAssem = (NearbyToolZoneCellAssem)scrollListener.owner;
        RecyclerView recyclerView = cellAssem.toolRecyclerView;
        if (recyclerView != null) {
            // All three values are in pixels: offset is how far the strip has scrolled, extent is
            // the visible width and range is the full content width, so a 300 px strip over 900 px
            // of content scrolled 150 px yields 150, 300 and 900.
            int offset = recyclerView.computeHorizontalScrollOffset();
            int extent = recyclerView.computeHorizontalScrollExtent();
            int range = recyclerView.computeHorizontalScrollRange();
            ScrollMetrics scrollMetrics = cellAssem.scrollIndicator;
            if (scrollMetrics != null) {
                scrollMetrics.setScrollOffset(offset);
                scrollMetrics.setVisibleWidth(extent);
                scrollMetrics.setTotalWidth(range);
            }
        }
    }

    public static final void handlePrivacyScrolled(ScrollTrackingListener scrollListener, RecyclerView rv, int dx, int dy) {
        PaPromptPrivacySettingsFragment paPromptPrivacySettingsFragment = (PaPromptPrivacySettingsFragment) scrollListener.owner;
        View hintView = paPromptPrivacySettingsFragment.scrollHintView;
        // The hint view is looked up on the first scroll and cached on the fragment; if the
        // fragment has no view or the id is not found, null is stored and the lookup repeats on
        // the next scroll.
        if (hintView == null) {
            View view = paPromptPrivacySettingsFragment.getView();
            hintView = (view != null ? view.findViewById(R.id.tds) : null);
            paPromptPrivacySettingsFragment.scrollHintView = hintView;
            if (hintView == null) {
                return;
            }
        }
        // visible only while the list can still scroll down
        ViewUtils5.setVisibility(
                ((RecyclerView)scrollListener.extra).canScrollVertically(1) ? 0 : 4,
                hintView
        );
    }
}
