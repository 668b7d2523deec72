/*
 * Feed adapter for the story user list page. It declares four item specs the list can render,
 * falls back to the placeholder spec, and names its page story_user_list_feed. Item lookups that
 * throw become null instead of propagating, and detaching a view releases its view holder.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

import java.util.ArrayList;
import java.util.List;

import X._00x9;
import X._01ih;

public final class StoryUserListAdapter extends FeedItemList2 {
    @Override
    public final List<FeedItemSpec> getTypeConfigs() {
        // A new list is built on every call, so a caller can change it without affecting later
        // calls.
        ArrayList<FeedItemSpec> arrayList = new ArrayList<>();
        arrayList.add(PhotoCardType.INSTANCE);
        arrayList.add(StoryUserCardType.INSTANCE);
        arrayList.add(PlaceholderCardSpec.INSTANCE);
        arrayList.add(GuideUploadCardType.INSTANCE);
        return arrayList;
    }

    // Any failure while looking up the item yields null.
    @Override
    public final Aweme getItem(int position) {
        Object item;
        try {
            item = super.getItem(position);
            _01ih.constructor_impl(item);
        } catch (Throwable e) {
            // The throwable is wrapped as a failure value, so the check below can tell it apart
            // from a real item.
            item = new _00x9(e);
            _01ih.constructor_impl(item);
        }
        // A lookup that succeeds but yields null also returns null here.
        return (Aweme) (_01ih.isFailure_impl(item) ? null : item);
    }

    @Override
    public final void onViewDetached(int position, View view) {
        PageInfo4 viewHolder = FeedItemList2.getViewHolder(view);
        // Views that have no view holder are ignored.
        if (viewHolder != null) {
            viewHolder.release();
        }
    }

    @Override
    public final void unbindView(View view) {
    }

    @Override
    public final String getPageName() {
        return "story_user_list_feed";
    }

    @Override
    public final FeedItemSpec createDefaultTypeConfig() {
        return PlaceholderCardSpec.INSTANCE;
    }

    public StoryUserListAdapter(Context context, LayoutInflater layoutInflater, EventTargetForwarder eventTargetForwarder, Fragment fragment, View.OnTouchListener onTouchListener, BaseFeedPageParams baseFeedPageParams, CellEventHelper cellEventHelper) {
        super(context, layoutInflater, eventTargetForwarder, fragment, onTouchListener, baseFeedPageParams, cellEventHelper);
    }
}
