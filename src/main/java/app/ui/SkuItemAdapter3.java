/*
 * Binds SkuSelectable items into SkuItemViewHolder2 holders for a SkuFlowView. Each holder wraps a
 * FrameLayout; on first bind the adapter asks the flow view's factory for an item view, puts it in
 * the frame with the flow view's end margin and keeps it on the holder for reuse. Each bind then
 * pushes the item into the view, shows it as disabled, selected or unselected, records the
 * selected position on the flow view and attaches a click listener carrying the item, the flow
 * view and the position.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import app.ecommerce.clicks.FilterOptionClickListener;

/**
 * Adapter for SKU items.
 */
public final class SkuItemAdapter3 extends ListAdapterBase3 {

    /**
     * Null until SkuFlowView.setData sets it; while it is null, binding returns without drawing
     * anything.
     */
    public SkuItemViewFactory<SkuSelectable, SkuItemView2<SkuSelectable>> itemViewFactory;
    public final SkuFlowView flowView;

    public SkuItemAdapter3(SkuFlowView flowView) {
        super(new DefaultDiffCallback());
        this.flowView = flowView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // The holder builds its own FrameLayout, so neither parent nor itemType shapes the view.
        RecyclerView.ViewHolder holder = new SkuItemViewHolder2(this);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Failures while tagging are swallowed so that tracing never blocks view creation.
                itemView.setTag(R.id.ec2, ViewTraceTag.from(parent));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // Detach an item view that already has a parent instead of crashing
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    // The setting defaults to true and also stays true if reading it throws, so
                    // detaching stays on unless the setting turns it off.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SkuItemViewHolder2.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(itemType).toString());
                    // ViewGroup.addView throws for a child that already has a parent, so the view
                    // is first removed from its old one.
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // Errors in this guard are reported but not rethrown, and the holder is still
            // returned.
            ExceptionMonitor.report(e);
            CrashReporter.report(e);
        }
        CrashContext.holderClassName = SkuItemViewHolder2.class.getName();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        SkuItemViewHolder2 holder = (SkuItemViewHolder2) vh;
        Object itemObj = getItemAt(position);
        // The holder's own position, not the position argument, is what gets stored as selectIndex
        // and sent with clicks.
        int pos = holder.getPosition();

        if (itemObj instanceof SkuSelectable) {
            SkuSelectable item = (SkuSelectable) itemObj;
            if (item == null) {
                return;
            }
            SkuItemViewFactory factory = holder.adapter.itemViewFactory;
            if (factory == null) {
                return;
            }

            // Get or create the view for this holder
            SkuItemView2 view = holder.boundView;
            // The view is created once per holder; recycled holders reuse it and only rebind data.
            if (view == null) {
                view = factory.createView(item);
                // Add view to itemContainer
                View itemView = holder.itemView;
                if (itemView instanceof ViewGroup) {
                    ViewGroup container = (ViewGroup) itemView;
                    if (container != null) {
                        SkuFlowView flowView = holder.adapter.flowView;
                        if (container.getChildCount() > 0) {
                            // Leftover children are cleared so the frame holds only this item
                            // view.
                            ViewUtils5.clearChildren(container);
                        }
                        if (view instanceof View) {
                            View childView = (View) view;
                            if (childView != null) {
                                container.addView(childView);
                                ViewGroup.LayoutParams lp = childView.getLayoutParams();
                                if (lp instanceof ViewGroup.MarginLayoutParams) {
                                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                                    if (mlp != null) {
                                        // The margin is set only if the view's layout params
                                        // support margins, and only at creation.
                                        mlp.setMarginEnd(flowView.itemMarginEnd);
                                    }
                                }
                            }
                        }
                        container.setClipChildren(false);
                        container.setClipToPadding(false);
                    }
                }
                holder.boundView = view;
            }

            // Binding runs on every pass, so a reused view always shows the current item.
            view.bindItem(item);

            // Update selected index
            if (!item.isEnable()) {
                // Disabled wins over selected: a disabled item that is selected shows as disabled
                // and does not update selectIndex. With several selected items, the position of
                // the last one bound remains.
                view.showDisabled();
            } else if (item.isSelected()) {
                holder.adapter.flowView.selectIndex = pos;
                view.showSelected();
            } else {
                view.showUnselected();
            }

            // Set click listener
            View clickView = (View) view;
            SkuFlowView flowView = holder.adapter.flowView;
            // The listener is replaced on each bind so that it carries the current item and
            // position.
            ViewUtils5.setClickListener(new FilterOptionClickListener(item, flowView, pos, 2), clickView);
        }
    }
}
