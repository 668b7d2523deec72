/*
 * Feed adapter for the main story page. The offered card types come from the shared itemSpecs
 * value and are copied into a fresh list on each call, so changing the returned list leaves the
 * shared value untouched. The story feed card is the default type. getItem turns any exception
 * from the base lookup into null. obtainItemView reuses a queued view of the position's type when
 * no convertView is given.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class StoryFeedAdapter extends AbstractFeedAdapter {
    /**
     * Per-view-type queues of spare item views; a queue is consulted only when the caller passes
     * no convertView, and nothing in this class fills them.
     */
    public final SparseArray<ConcurrentLinkedQueue<View>> recycledViews;

    @Override // app.ui.AbstractFeedAdapter
    public final String getPageName() {
        return "story_feed";
    }

    @Override // app.ui.AbstractFeedAdapter
    public final List<FeedItemSpec> getTypeConfigs() {
        // itemSpecs must hold a Collection, or this cast throws before the copy is made.
        ArrayList<FeedItemSpec> list = new ArrayList<>();
        list.addAll((Collection) FeedSectionKeys.itemSpecs.getValue());
        return list;
    }

    @Override // app.ui.AbstractFeedAdapter
    public final FeedItemSpec createDefaultTypeConfig() {
        return StoryFeedCardType.INSTANCE;
    }

    // Returns null instead of throwing when the position cannot be resolved.
    @Override // app.ui.AbstractFeedAdapter
    public final Aweme getItem(int position) {
        Object item;
        try {
            // If the base cannot resolve the position and throws, the failure result below becomes
            // null, so callers must handle a null item.
            item = super.getItem(position);
            ResultCompat.constructor_impl(item);
        } catch (Throwable th) {
            item = new ResultFailure(th);
            ResultCompat.constructor_impl(item);
        }
        if (ResultCompat.isFailure_impl(item)) {
            item = null;
        }
        return (Aweme) item;
    }

    public StoryFeedAdapter(Context context, LayoutInflater inflater, CollectionEventForwarder eventDispatcher, Fragment enterMethodAnchor, View.OnTouchListener touchHandler, BaseFeedPageParams params, CellEventHelper uiHelper) {
        super(context, inflater, eventDispatcher, enterMethodAnchor, touchHandler, params, uiHelper);
        this.recycledViews = new SparseArray<>();
    }

    @Override // app.ui.AbstractFeedAdapter
    public final View obtainItemView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView goes straight to the base; a missing queue or an empty poll also
        // reaches the base call with null.
        if (convertView == null) {
            ConcurrentLinkedQueue<View> views = this.recycledViews.get(getViewType(position));
            if (views != null) {
                View recycled = views.poll();
                if (recycled != null) {
                    int reuseMarker = FeedViewReuseMarker.value;
                    return super.obtainItemView(position, recycled, parent);
                }
            }
        }
        return super.obtainItemView(position, convertView, parent);
    }
}
