package app.ui;

import com.ss.android.ugc.aweme.api.component.slide.CommerceSlideConfigAssem;

/**
 * Page change listener that forwards scroll state changes of the ad pager
 * to {@link CommerceSlideConfigAssem#onPagerDragStart}.
 */
public final class SlideConfigPageListenerA extends NoopPageChangeListener {

    public final CommerceSlideConfigAssem assem;

    public SlideConfigPageListenerA(CommerceSlideConfigAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final void onPageScrollStateChanged(int dragState) {
        CommerceSlideConfigAssem assemRef = assem;
        // The ad pager is fetched on each state change, and every state is forwarded, not only
        // drag start.
        assemRef.onPagerDragStart(assemRef.getAdPager(), dragState);
    }
}
