/*
 * Builds a RecyclerView's rows from space feed items using three item types: text, pinned comment
 * and post counts. getItemViewType turns each item's type into an int that onCreateViewHolder
 * compares against ItemType4 values, and unmatched values get an empty FrameLayout holder. Binding
 * goes through SpaceCommentLegacyHolder.bind with a null second argument. After creation, each row
 * gets a fragment tag and a parent hash tag, is detached from any parent it still has, and has its
 * holder class recorded in the trace field that the other adapters share.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SpaceSimpleAdapter extends ItemAdapter2 {
    /**
     * No view model or state is kept here, so the list held by the base adapter is this adapter's
     * only input.
     */
    public SpaceSimpleAdapter(ArrayList<SpaceFeedItem> items) {
        super(items);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The int returned here is what onCreateViewHolder branches on, so the two must stay in
        // step when item types change.
        return ListProtector.get(this.items, i).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Any holder outside the SpaceCommentLegacyHolder hierarchy is skipped. The rest are bound
        // with null, since this adapter keeps no state object to pass.
        if (holder instanceof SpaceCommentLegacyHolder) {
            SpaceCommentLegacyHolder holderLegacy = (SpaceCommentLegacyHolder) holder;
            if (holderLegacy != null) {
                SpaceFeedItem item = ListProtector.get(this.items, i);
                holderLegacy.bind(item, null);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = ViewUtils5.inflaterFrom(parent.getContext());
        RecyclerView.ViewHolder holder;

        // COMMENT rows use SpaceCommentViewHolder, which fills only PinnedComment entries, and
        // POST_BTM_ACTION rows use SpacePostCountViewHolder, which fills only PostItem entries. An
        // entry of another class under those types leaves its row unfilled.
        if (type == ItemType4.TEXT.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hnl, parent, false);
            holder = new SpaceTopicLegacyViewHolder(root);
        } else if (type == ItemType4.COMMENT.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hnb, parent, false);
            holder = new SpaceCommentViewHolder(root);
        } else if (type == ItemType4.POST_BTM_ACTION.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn_, parent, false);
            holder = new SpacePostCountViewHolder(root);
        } else {
            // Unknown view type: fall back to an empty holder
            holder = new SpaceCommentLegacyHolder(new FrameLayout(parent.getContext()));
        }

        // A Throwable from finding the fragment is swallowed, so only the fragment tag is lost and
        // creation continues.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, FragmentFinder.findFragment(parent));
            }
        } catch (Throwable l) {
        }
        // The parent's hash code is stored on the row as a boxed Integer under its own tag id.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        try {
            View holderItemView = holder.itemView;
            // An item view still attached to another parent is reported and detached
            if (holderItemView.getParent() != null) {
                // If the settings call throws, the default of true is kept. Reporting and
                // detaching are turned off only when the setting is read as false.
                boolean catchOnCreateViewHolderCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchOnCreateViewHolderCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchOnCreateViewHolderCrash) {
                    // Builds one message holding the holder class name, the parent class name and
                    // the numeric view type, in that order.
                    ErrorReporter22.report(
                            new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                    .append(holder.getClass().getName())
                                    .append(" parent ")
                                    .append(parent.getClass().getName())
                                    .append(" viewType ")
                                    .append(type).toString());
                    ViewParent viewParent = holderItemView.getParent();
                    // The cast throws ClassCastException for a parent that is not a ViewGroup.
                    // That exception is caught below, reported and logged, and the holder is still
                    // returned.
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

        // This static field is also written by the other adapters, so it always names whichever
        // holder class was created last across all of them.
        ViewHolderTrace.lastHolderClassName = holder.getClass().getName();
        return holder;
    }
}
