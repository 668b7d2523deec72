/*
 * Feeds a RecyclerView with text, comment and post-action rows built from a list of space feed
 * items. getItemViewType maps each item's type to an int, and onCreateViewHolder matches that int
 * against ItemType4 values, falling back to an empty FrameLayout holder for anything else. No view
 * model or state is kept, so holders are built from the row view alone and are bound with a null
 * second argument. Every created row is tagged with its fragment and parent hash code, detached
 * from a leftover parent, and recorded in the shared static trace field.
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

public final class SpacePreviewAdapter extends ItemAdapter2 {
    /**
     * Only the item list is kept, held by the base adapter and read back through this.items.
     */
    public SpacePreviewAdapter(ArrayList<SpaceFeedItem> items) {
        super(items);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The returned int must equal one of the ItemType4 values tested in onCreateViewHolder, or
        // the row gets the empty fallback holder.
        return ListProtector.get(this.items, i).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only SpaceCommentLegacyHolder subclasses are bound, and they receive null as their
        // second argument because this adapter holds no state object.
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

        // These three types use the same layouts as the matching types in the sub space feed
        // adapter, but the rows are built with different holder classes.
        if (type == ItemType4.TEXT.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hnk, parent, false);
            holder = new SpaceChatLegacyViewHolder(root);
        } else if (type == ItemType4.COMMENT.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hna, parent, false);
            holder = new CommentHolder2(root);
        } else if (type == ItemType4.POST_BTM_ACTION.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hn9, parent, false);
            holder = new SpacePostViewHolder3(root);
        } else {
            // Unknown view type: fall back to an empty holder
            holder = new SpaceCommentLegacyHolder(new FrameLayout(parent.getContext()));
        }

        // Any Throwable from the fragment lookup is swallowed, leaving the fragment tag unset
        // without stopping holder creation.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, FragmentFinder.findFragment(parent));
            }
        } catch (Throwable l) {
        }
        // Records the creating parent's hash code on the row as a boxed Integer tag.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        try {
            View holderItemView = holder.itemView;
            // An item view still attached to another parent is reported and detached
            if (holderItemView.getParent() != null) {
                // The flag defaults to true and keeps that value if reading the setting throws.
                // Only a setting read as false turns off the report and the detach.
                boolean catchOnCreateViewHolderCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchOnCreateViewHolderCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchOnCreateViewHolderCrash) {
                    // The message carries the holder class name, the parent class name and the
                    // view type number, appended in that order.
                    ErrorReporter22.report(
                            new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                    .append(holder.getClass().getName())
                                    .append(" parent ")
                                    .append(parent.getClass().getName())
                                    .append(" viewType ")
                                    .append(type).toString());
                    ViewParent viewParent = holderItemView.getParent();
                    // A parent that is not a ViewGroup makes this cast throw. The outer catch
                    // reports and logs that exception, and the holder is returned anyway.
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

        // A static field shared with the other adapters. Each call overwrites it, so it names only
        // the most recently created holder class.
        ViewHolderTrace.lastHolderClassName = holder.getClass().getName();
        return holder;
    }
}
