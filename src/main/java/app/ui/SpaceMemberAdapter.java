/*
 * Feeds a RecyclerView from a list of space feed items, creating either a member row or a
 * load-more row by view type and binding every holder that extends SpaceCommentLegacyHolder.
 * getItemViewType turns each item's type into an int, and onCreateViewHolder matches that int
 * against the same ItemType4 values; any other value gets an empty FrameLayout holder. Each new
 * row is tagged with its enclosing fragment and the parent's hash code and is detached from any
 * parent it still has. Its holder class name goes into a static field that the other adapters also
 * write.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.spacemember.vm.SubSpaceMemberVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SpaceMemberAdapter extends ItemAdapter2 {
    /**
     * The list goes to the base adapter, and every method below reads it back through this.items.
     */
    public SpaceMemberAdapter(ArrayList<SpaceFeedItem> items, SubSpaceMemberVM vm) {
        super(items);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // This int is the key onCreateViewHolder branches on, so a new item type needs a matching
        // branch there or it falls through to the empty holder.
        return ListProtector.get(this.items, i).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders that do not extend SpaceCommentLegacyHolder are never bound. The empty fallback
        // holder does extend it, so it still gets bind calls. The second argument is null here,
        // while the detail and feed adapters pass their state objects.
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

        // Only MEMBER and LOAD_MORE are recognised here, and every other view type reaches the
        // fallback branch.
        if (type == ItemType4.MEMBER.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.ho0, parent, false);
            holder = new MemberInfoHolder(root);
        } else if (type == ItemType4.LOAD_MORE.getValue()) {
            View root = ViewUtils5.inflate(layoutInflater, R.layout.hng, parent, false);
            holder = new LoadMoreViewHolder(root);
        } else {
            // Unknown view type: fall back to an empty holder
            holder = new SpaceCommentLegacyHolder(new FrameLayout(parent.getContext()));
        }

        // Fragment lookup can throw. Any Throwable is swallowed, so the fragment tag is simply
        // left unset and creation goes on.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, FragmentFinder.findFragment(parent));
            }
        } catch (Throwable l) {
        }
        // The parent's hash code is stored as a boxed Integer tag, marking which parent view
        // created this row.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        try {
            View holderItemView = holder.itemView;
            // An item view still attached to another parent is reported and detached
            if (holderItemView.getParent() != null) {
                // The flag starts as true and stays true if the settings lookup throws, so
                // reporting and detaching are skipped only when the setting is actually read as
                // false.
                boolean catchOnCreateViewHolderCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchOnCreateViewHolderCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchOnCreateViewHolderCrash) {
                    // The report text appends the holder class name, the parent class name and the
                    // numeric view type, in that order.
                    ErrorReporter22.report(
                            new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                    .append(holder.getClass().getName())
                                    .append(" parent ")
                                    .append(parent.getClass().getName())
                                    .append(" viewType ")
                                    .append(type).toString());
                    ViewParent viewParent = holderItemView.getParent();
                    // If the old parent is not a ViewGroup, this cast throws ClassCastException.
                    // The outer catch then reports and logs it, and the holder is still returned.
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

        // This field is static and written by every adapter here, so it holds the class of the
        // holder that any of them created last.
        ViewHolderTrace.lastHolderClassName = holder.getClass().getName();
        return holder;
    }
}
