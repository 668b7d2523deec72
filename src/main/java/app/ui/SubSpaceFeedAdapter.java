/*
 * Builds a RecyclerView's rows for a subscriber space feed from a list of space feed items. There
 * are thirteen row kinds, from the header, videos, text posts, comments and polls to dividers,
 * load-more, the empty state, blocked-content tips, hint text and an activity indicator.
 * getItemViewType maps each item's type to an int, and onCreateViewHolder matches it against
 * ItemType4 values to pick a layout and holder, with unmatched values getting an empty FrameLayout
 * holder. Holders that need the view model get it at creation, and every bind passes the feed
 * state object. New rows are tagged, detached from a leftover parent, and recorded in the shared
 * static trace field.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SubSpaceFeedAdapter extends ItemAdapter2 {
    /**
     * Handed to holder constructors during onCreateViewHolder, so every holder built with it
     * shares this single view model for its whole life.
     */
    public final SubSpaceFeedVM vm;
    /**
     * Passed to every bind call as the second argument, so the holders see the same state object
     * each time a row is bound.
     */
    public final SpaceFeedState spaceFeedState;

    public SubSpaceFeedAdapter(ArrayList<SpaceFeedItem> items, SubSpaceFeedVM vm, SpaceFeedState spaceFeedState) {
        super(items);
        this.vm = vm;
        this.spaceFeedState = spaceFeedState;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The int returned here decides which branch of onCreateViewHolder builds the row. A type
        // missing from those branches produces the empty fallback holder.
        return ListProtector.get(this.items, i).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only holders extending SpaceCommentLegacyHolder get bound, each with this adapter's feed
        // state. The empty fallback holder qualifies as well.
        if (holder instanceof SpaceCommentLegacyHolder) {
            SpaceCommentLegacyHolder holderLegacy = (SpaceCommentLegacyHolder) holder;
            if (holderLegacy != null) {
                SpaceFeedItem item = ListProtector.get(this.items, i);
                holderLegacy.bind(item, this.spaceFeedState);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = ViewUtils5.inflaterFrom(parent.getContext());
        RecyclerView.ViewHolder holder;

        // Thirteen types are recognised. Eight holders take the view model, while the divider,
        // load-more, blocked-content tip, hint and activity indicator rows are built from the view
        // alone.
        if (type == ItemType4.HEADER.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hne, parent, false);
            holder = new PgcSpaceFeedViewHolder(root, this.vm);
        } else if (type == ItemType4.SUB_ONLY_VIDEO.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hnj, parent, false);
            holder = new SubSpaceVideoViewHolder2(root, this.vm);
        } else if (type == ItemType4.TEXT.getValue()) {
            // TEXT, COMMENT and POST_BTM_ACTION share their layouts with the preview adapter, but
            // here they get holders constructed with the view model.
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hnk, parent, false);
            holder = new SubSpacePostLiteViewHolder(root, this.vm);
        } else if (type == ItemType4.COMMENT.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hna, parent, false);
            holder = new FeedCommentHolder(root, this.vm);
        } else if (type == ItemType4.POLL.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hnh, parent, false);
            holder = new PgcSubSpacePollViewHolder(root, this.vm);
        } else if (type == ItemType4.POLL_ITEM.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hni, parent, false);
            holder = new SubSpaceFeedPollHolder(root, this.vm);
        } else if (type == ItemType4.POST_BTM_ACTION.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn9, parent, false);
            holder = new PostViewHolder(root, this.vm);
        } else if (type == ItemType4.DIVIDER.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hnc, parent, false);
            holder = new DividerViewHolder4(root);
        } else if (type == ItemType4.LOAD_MORE.getValue()) {
            // The same layout and holder serve the load-more row in the member and detail
            // adapters.
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hng, parent, false);
            holder = new LoadMoreViewHolder(root);
        } else if (type == ItemType4.EMPTY.getValue()) {
            // The empty state here uses a different layout from the detail adapter's empty row,
            // and this holder is given the view model.
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hnd, parent, false);
            holder = new FeedEmptyViewHolder(root, this.vm);
        } else if (type == ItemType4.BLOCK_CONTENT_ITEM.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn8, parent, false);
            holder = new TipViewHolder(root);
        } else if (type == ItemType4.MOCK_TIP_TEXT.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hnm, parent, false);
            holder = new SubSpaceHintViewHolder(root);
        } else if (type == ItemType4.SPACE_ACTIVITY_INDICATOR.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hmj, parent, false);
            holder = new SubSpaceActivityViewHolder(root);
        } else {
            // Unknown view type: fall back to an empty holder
            holder = new SpaceCommentLegacyHolder(new FrameLayout(parent.getContext()));
        }

        // A Throwable from the fragment lookup is swallowed, so a failed lookup only leaves the
        // fragment tag missing.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, FragmentFinder.findFragment(parent));
            }
        } catch (Throwable l) {
        }
        // The parent's hash code is autoboxed to an Integer and stored under its own tag id.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        try {
            View holderItemView = holder.itemView;
            // An item view still attached to another parent is reported and detached
            if (holderItemView.getParent() != null) {
                // The flag defaults to true and keeps that value if the settings lookup throws.
                // Only a setting read as false skips reporting and detaching.
                boolean catchOnCreateViewHolderCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchOnCreateViewHolderCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchOnCreateViewHolderCrash) {
                    // Records the holder class name, the parent class name and the numeric view
                    // type, appended in that order.
                    ErrorReporter22.report(
                            new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                    .append(holder.getClass().getName())
                                    .append(" parent ")
                                    .append(parent.getClass().getName())
                                    .append(" viewType ")
                                    .append(type).toString());
                    ViewParent viewParent = holderItemView.getParent();
                    // If the leftover parent is not a ViewGroup, this cast throws. The outer catch
                    // reports and logs the exception, and the holder is still returned.
                    ViewGroup parentViewGroup = (ViewGroup) viewParent;
                    if (parentViewGroup != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parentViewGroup);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }

        // Static and shared with the other adapters. Every creation overwrites it, so it names
        // just the last holder class created by any adapter.
        ViewHolderTrace.lastHolderClassName = holder.getClass().getName();
        return holder;
    }
}
