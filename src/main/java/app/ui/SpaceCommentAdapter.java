/*
 * Supplies RecyclerView rows for a list of PollListItem objects. Each item's type value becomes
 * the view type, onCreateViewHolder turns that type into a holder, and onBindViewHolder hands the
 * item at the bound position to that holder's bind. Creating a holder also tags its view with an
 * owner and the parent's hash, detaches the view if it already has a parent, and records the
 * holder class in CrashContext.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.pollist.vm.SubSpacePollMemberVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SpaceCommentAdapter extends ListAdapterBase {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = ViewUtils5.createInflater(parent.getContext());
        // Only the MEMBER type gets an inflated layout. Every other type gets a bare FrameLayout
        // wrapped in SpaceCommentBaseHolder, whose bind is empty.
        RecyclerView.ViewHolder holder = viewType == ItemType5.MEMBER.getValue() ?
            new SpaceTextViewHolder(ViewUtils5.inflate(inflater, R.layout.hnv, parent, false)) :
            new SpaceCommentBaseHolder(new FrameLayout(parent.getContext()));

        // A failure during the owner lookup or tagging is swallowed, so it cannot stop the holder
        // from being created.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.findOwner(parent));
            }
        } catch (Throwable ignored) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        // Detach a holder view that is still attached to another parent, unless the setting disables it.
        try {
            if (holder.itemView.getParent() != null) {
                // Detaching starts enabled, so a failed settings read leaves it on. Only an
                // explicit false stored under this key turns it off.
                boolean catchCrash = true;
                try {
                    SettingsManager settingsManager = SettingsManager.getInstance();
                    catchCrash = settingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (catchCrash) {
                    String message = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(holder.getClass().getName())
                        .append(" parent ")
                        .append(parent.getClass().getName())
                        .append(" viewType ")
                        .append(viewType)
                        .toString();
                    ErrorReporter22.reportError(message);
                    // The parent is read again here so the view is removed from the parent it
                    // actually has.
                    ViewGroup existingParent = (ViewGroup)holder.itemView.getParent();
                    if (existingParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, existingParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }
        // Overwritten on every creation, so it holds the class of the most recently created
        // holder.
        CrashContext.holderClassName = holder.getClass().getName();
        return holder;
    }

    /**
     * The view model argument is neither stored nor passed on; only the item list reaches the base
     * class.
     */
    public SpaceCommentAdapter(ArrayList<PollListItem> items, SubSpacePollMemberVM pollMemberVM) {
        super(items);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The returned value must equal ItemType5.MEMBER.getValue() for the row to get the
        // inflated layout.
        return ListProtector.get(this.items, position).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other class is left unbound.
        if (!(holder instanceof SpaceCommentBaseHolder)) {
            return;
        }
        SpaceCommentBaseHolder commentBaseHolder = (SpaceCommentBaseHolder)holder;
        if (commentBaseHolder != null) {
            // The extra parameter is passed as null, so bind receives no state object.
            commentBaseHolder.bind(ListProtector.get(this.items, position), null);
        }
    }
}
