/*
 * Builds a RecyclerView's rows for a post detail screen from a list of space feed items: the post
 * itself, polls and poll options, a comment category header, comments and replies, a see-more row,
 * load-more and an empty state. getItemViewType maps each item's type to an int, and
 * onCreateViewHolder matches it against ItemType4 values to choose a layout and holder. Most
 * holders receive the view model when they are created, and every bind passes the detail state
 * object. New rows are tagged with their fragment and parent hash, detached from any leftover
 * parent, and recorded in the shared static trace field.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SubSpaceDetailAdapter extends ItemAdapter2 {
    /**
     * Given to most holders in their constructors, not at bind time, so every such holder this
     * adapter creates shares this one view model.
     */
    public final SubSpaceDetailVM vm;
    /**
     * Passed as the second bind argument for every row, so holders get the same state object on
     * each bind rather than at creation.
     */
    public final PgcPostDetailState postDetailState;

    public SubSpaceDetailAdapter(ArrayList<SpaceFeedItem> items, SubSpaceDetailVM vm, PgcPostDetailState postDetailState) {
        super(items);
        this.vm = vm;
        this.postDetailState = postDetailState;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The int returned here is matched against the ItemType4 values tested in
        // onCreateViewHolder. A type with no branch there ends up in the empty fallback holder.
        return ListProtector.get(this.items, i).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only SpaceCommentLegacyHolder subclasses are bound, and each receives this adapter's
        // detail state. The empty fallback holder is bound too, since it is also a
        // SpaceCommentLegacyHolder.
        if (holder instanceof SpaceCommentLegacyHolder) {
            SpaceCommentLegacyHolder holderLegacy = (SpaceCommentLegacyHolder) holder;
            if (holderLegacy != null) {
                SpaceFeedItem item = ListProtector.get(this.items, i);
                holderLegacy.bind(item, this.postDetailState);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = ViewUtils5.inflaterFrom(parent.getContext());
        RecyclerView.ViewHolder holder;

        // Nine types are recognised. COMMENT and SUB_COMMENT rows use different layouts and
        // holders, and only the category header, load-more and empty rows are built without the
        // view model.
        if (type == ItemType4.TOPIC.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn6, parent, false);
            holder = new SpacePostViewHolder2(root, this.vm);
        } else if (type == ItemType4.POLL.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn7, parent, false);
            holder = new PgcSubSpaceDetailViewHolder(root, this.vm);
        } else if (type == ItemType4.POLL_ITEM.getValue()) {
            // POLL_ITEM uses the same layout as the feed adapter's poll option row, but with a
            // holder class of its own.
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hni, parent, false);
            holder = new SubSpaceDetailPollHolder(root, this.vm);
        } else if (type == ItemType4.DETAIL_COMMENT_CATEGORY.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn5, parent, false);
            holder = new TitleViewHolder3(root);
        } else if (type == ItemType4.COMMENT.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn1, parent, false);
            holder = new DetailCommentHolderCompact(root, this.vm);
        } else if (type == ItemType4.SUB_COMMENT.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn4, parent, false);
            holder = new DetailCommentHolder(root, this.vm);
        } else if (type == ItemType4.REPLY_SEE_MORE.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn3, parent, false);
            holder = new ReplySeeMoreViewHolder(root, this.vm);
        } else if (type == ItemType4.LOAD_MORE.getValue()) {
            // The same layout and holder serve the load-more row in the member and feed adapters.
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hng, parent, false);
            holder = new LoadMoreViewHolder(root);
        } else if (type == ItemType4.EMPTY.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn2, parent, false);
            holder = new DetailEmptyViewHolder(root);
        } else {
            // Unknown view type: fall back to an empty holder
            holder = new SpaceCommentLegacyHolder(new FrameLayout(parent.getContext()));
        }

        // Any Throwable from finding the fragment is swallowed, so the row simply has no fragment
        // tag and creation carries on.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, FragmentFinder.findFragment(parent));
            }
        } catch (Throwable l) {
        }
        // Tags the row with the creating parent's hash code, stored as a boxed Integer.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        try {
            View holderItemView = holder.itemView;
            // An item view still attached to another parent is reported and detached
            if (holderItemView.getParent() != null) {
                // Starts as true and stays true if the settings call throws. The report and the
                // detach are skipped only when the setting is read as false.
                boolean catchOnCreateViewHolderCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchOnCreateViewHolderCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchOnCreateViewHolderCrash) {
                    // The message appends the holder class name, the parent class name and the
                    // numeric view type, in that order.
                    ErrorReporter22.report(
                            new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                    .append(holder.getClass().getName())
                                    .append(" parent ")
                                    .append(parent.getClass().getName())
                                    .append(" viewType ")
                                    .append(type).toString());
                    ViewParent viewParent = holderItemView.getParent();
                    // A parent that is not a ViewGroup makes this cast throw ClassCastException.
                    // The outer catch reports and logs it, and the holder is returned regardless.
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

        // Static and shared with every other adapter here, so the value names only the holder
        // class most recently created by any of them.
        ViewHolderTrace.lastHolderClassName = holder.getClass().getName();
        return holder;
    }
}
