/*
 * Adapts a list of rows to a RecyclerView and uses each row's item type value as its view type.
 * MEMBER rows get a holder tied to the member view model, and LOAD_MORE rows get a load-more
 * holder. Any other type gets an empty holder on a bare FrameLayout, so unknown types still
 * produce a view. onCreateViewHolder also tags each view with data about its parent and detaches a
 * view that is already attached elsewhere before returning it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.spacemember.vm.SubSpaceMemberVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SubSpaceMemberAdapter extends ListAdapterBase {
    public final SubSpaceMemberVM memberVm;

    public SubSpaceMemberAdapter(ArrayList<PollListItem> items, SubSpaceMemberVM memberVm) {
        super(items);
        this.memberVm = memberVm;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the numeric value of the row's item type, which onCreateViewHolder
        // compares against MEMBER and LOAD_MORE.
        return ListProtector.get(this.items, position).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpaceViewHolder) {
            SpaceViewHolder spaceHolder = (SpaceViewHolder) holder;
            if (spaceHolder != null) {
                // No extra parameter is passed, so every holder bound here receives null as its
                // extra.
                spaceHolder.bind(ListProtector.get(this.items, position), null);
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = ViewUtils5.createInflater(parent.getContext());
        RecyclerView.ViewHolder holder;
        int layoutId;
        if (viewType == ItemType5.MEMBER.getValue()) {
            layoutId = R.layout.ho0;
            View memberView = ViewUtils5.inflate(inflater, layoutId, parent, false);
            holder = new MemberHolder(memberView, this.memberVm);
        } else if (viewType == ItemType5.LOAD_MORE.getValue()) {
            layoutId = R.layout.hng;
            View loadMoreView = ViewUtils5.inflate(inflater, layoutId, parent, false);
            holder = new LoadMoreViewHolder(loadMoreView);
        } else {
            // An unknown type gets an empty frame rather than an error.
            holder = new SpaceViewHolder(new FrameLayout(parent.getContext()));
        }

        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Building or setting this tag may throw; the failure is swallowed so that holder
                // creation carries on.
                itemView.setTag(R.id.ec2, ViewTagHelper.buildTag(parent));
            }
        } catch (Throwable ignored) {
        }

        // Every view also stores the parent's hash code under a second tag.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        try {
            // RecyclerView cannot add a view that already has a parent. A view found attached is
            // therefore reported and detached when the setting allows.
            if (holder.itemView.getParent() != null) {
                boolean defaultValue = true;

                boolean catchCrash;
                try {
                    SettingsManager.getInstance();
                    // The setting defaults to true, and any exception while reading it also yields
                    // true, so the guard stays on unless the setting turns it off.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                    catchCrash = defaultValue;
                }

                // With the guard off, the attached view is neither reported nor detached.
                if (catchCrash) {
                    StringBuilder message = new StringBuilder("onCreateViewHolder getParent() != null crash hook, holder ");
                    message.append(holder.getClass().getName());
                    message.append(" parent ");
                    message.append(parent.getClass().getName());
                    message.append(" viewType ");
                    message.append(viewType);
                    ErrorReporter22.report(message.toString());
                    // The inflated view is still attached somewhere; detach it before RecyclerView adds it
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.detachFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // Errors inside the guard are reported and logged, and the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }

        // The class name of the most recently created holder is kept in a shared static field.
        CrashContext.holderClassName = holder.getClass().getName();
        return holder;
    }
}
