/*
 * Fills a stay-time event from the story detail fragment's page params. The previous page, uid and
 * feeds aweme id are copied in, then AdFilter3 is applied with the same params. The event is
 * changed in place, and the same object is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.detail.ui.story.StoryDetailPageFragment;

public final class StoryDetailEventDecorator implements FrameTransformer {

    public final StoryDetailPageFragment fragment;

    public StoryDetailEventDecorator(StoryDetailPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final StayTimeEvent2 transform(StayTimeEvent2 event) {
        event.previousPage = fragment.pageParams.getPreviousPage();
        event.uid = fragment.pageParams.getUid();
        event.feedsAwemeId = fragment.pageParams.getFeedsAwemeId();
        DetailPageFragment detailFragment = fragment;
        AdFilter3.INSTANCE.apply(event, detailFragment.pageParams);

        return event;
    }
}
