/*
 * Passes RecyclerView scroll events to one of two owners, chosen by variant. Variant 0 sends each
 * vertical scroll delta to a trigger line and ignores state changes. Variant 1 stores the mapped
 * scroll state in a CarouselSnapHelper and notifies its page listeners. It then settles the page
 * on every scroll and whenever scrolling goes idle. Other variants use the base listener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.poi.detail.videolist.autoplay.PoiSlashPostsTriggerLine;

import java.util.Iterator;

// Scroll listener; variant selects the behaviour.
public class ScrollStateListener10 extends RecyclerScrollListener3 {
    public final int variant;
    public Object obj;
    public ScrollStateListener10(Object obj, int idx) {
        variant = idx;
        this.obj = obj;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (variant == 0) {
            return;
        }
        if (variant == 1) {
            int state = 0;
            // Only states 1 and 2 are kept as they are; 0 and any other value become 0, so an
            // unknown state is reported as idle and also settles the page.
            if (newState != 0) {
                if (newState == 1) {
                    state = 1;
                } else if (newState == 2) {
                    state = 2;
                }
            }
            CarouselSnapHelper carouselSnapHelper = (CarouselSnapHelper) obj;
            carouselSnapHelper.scrollState = state;
            Iterator iterator = carouselSnapHelper.pageListeners.iterator();
            while (iterator.hasNext()) {
                ((PageListener2) iterator.next()).onPageScrollStateChanged(state);
            }
            if (state == 0) {
                ((CarouselSnapHelper) obj).settlePage();
                return;
            }
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx_, int dy) {
        if (variant == 0) {
            ((PoiSlashPostsTriggerLine) obj).checkTrigger(dy);
            return;
        }
        if (variant == 1) {
            ((CarouselSnapHelper) obj).settlePage();
            return;
        }
        super.onScrolled(recyclerView, dx_, dy);
    }
}
