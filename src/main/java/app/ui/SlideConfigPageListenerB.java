package app.ui;

import com.ss.android.ugc.aweme.api.component.slide.CommerceSlideConfigAssem;

/**
 * Page change listener that forwards scroll state changes of the view pager
 * to {@link CommerceSlideConfigAssem#onPagerDragStart}.
 */
public final class SlideConfigPageListenerB extends NoopPageChangeListener {

    public final CommerceSlideConfigAssem assem;

    public SlideConfigPageListenerB(CommerceSlideConfigAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final void onPageScrollStateChanged(int dragState) {
        CommerceSlideConfigAssem assemRef = assem;
        // The view pager is fetched on each state change, and every state is forwarded, not only
        // drag start.
        assemRef.onPagerDragStart(assemRef.getViewPager(), dragState);
    }
}
