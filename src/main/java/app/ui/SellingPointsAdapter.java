/*
 * Adapts a list of selling-point items into RecyclerView rows, each built as a selling-points text
 * view, and reports every bound item to an optional listener. Item diffing goes through
 * SellingPointsItemDiffCallback, which is handed to the base list adapter. View creation also tags
 * each row with its owner and the parent's hash, and guards against an item view that already has
 * a parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem;
import com.ss.android.ugc.tiktok.lite.R;

public final class SellingPointsAdapter extends ListAdapterBase3 {
    /**
     * Optional; while it is null, rows are still bound but no show event is reported.
     */
    public SellingPointsClickListener clickListener;

    public SellingPointsAdapter() {
        super(new SellingPointsItemDiffCallback());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SeaPdpSellingPointsItem seaPdpSellingPointsItem = (SeaPdpSellingPointsItem) getItem(i);
        View view = viewHolder.itemView;
        // The item is bound only if the row view is a SeaPdpSellingPointsTextView; the listener is
        // notified in either case.
        SeaPdpSellingPointsTextView seaPdpSellingPointsTextView = null;
        if (view instanceof SeaPdpSellingPointsTextView) {
            seaPdpSellingPointsTextView = (SeaPdpSellingPointsTextView) view;
        }
        if (seaPdpSellingPointsTextView != null) {
            seaPdpSellingPointsTextView.bindSellingPoint(seaPdpSellingPointsItem);
        }
        SellingPointsClickListener sellingPointsClickListener = this.clickListener;
        if (sellingPointsClickListener != null) {
            // Runs on every bind, so a recycled row that is scrolled back into view reports again.
            sellingPointsClickListener.onItemShown(viewHolder.itemView, i, seaPdpSellingPointsItem);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        SellingPointsViewHolder sellingPointsViewHolder = new SellingPointsViewHolder(viewGroup.getContext());
        try {
            View view = sellingPointsViewHolder.itemView;
            if (view != null) {
                // Any failure in the owner lookup or tagging is swallowed, so it does not stop
                // view creation.
                view.setTag(R.id.ec2, ViewTagHelper.findOwner(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        // Stores the parent's hash code under a second tag.
        sellingPointsViewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode());
        try {
            // If the new item view already has a parent, it is detached after reporting the
            // holder, parent class and view type, unless the catch_onCreateViewHolder_crash
            // setting is false.
            if (sellingPointsViewHolder.itemView.getParent() != null) {
                boolean shouldCatch = true;
                try {
                    // If reading the setting throws, shouldCatch stays at its default of true.
                    SettingsManager.getInstance().getClass();
                    shouldCatch = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (shouldCatch) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(SellingPointsViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) sellingPointsViewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeFromParent(sellingPointsViewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from this guard go to two reporters instead of propagating to the caller.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records the holder class name in a shared crash context field.
        CrashContext.holderName = SellingPointsViewHolder.class.getName();
        return sellingPointsViewHolder;
    }
}
