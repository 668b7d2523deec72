/*
 * RecyclerView adapter for a scrolling chip row. It binds label or icon chips into ChipView2 views
 * and keeps the selected positions in a set. Changes go through updateSelection for multi-select
 * or selectSingle for single select. Each real change passes through notifyChipChangedAndScroll,
 * which rebinds the row, scrolls a newly selected chip into view and forwards the event to
 * selectListener. In single mode, choosing the chip that is already selected goes to
 * reselectCallback instead. The RecyclerView reference is held only while the adapter is attached
 * and is used for scrolling and for each chip's parent width.
 */
package app.ui;

import Y.ACListenerS119S0200000_19;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ScrollChipAdapter extends RecyclerAdapter {
    public final Context context;

    public List<ChipMarker> chips;
    public Set<Integer> selected;

    public TabVariant variant;
    public ChipContentStyle widthRule;
    public ChipSelectionStyleAlt selectionStyle;

    public OnStateChangeListener selectListener;
    public OnChipReselectCallback reselectCallback;

    public Integer font;
    /**
     * Set on attach and cleared on detach. While it is null, nothing scrolls and chips get a
     * parent width of 0.
     */
    public RecyclerView recyclerView;

    public ScrollChipAdapter(Context context) {
        super();

        this.context = context;
        this.chips = new ArrayList<>();
        this.selected = new LinkedHashSet<>();
        this.variant = TabVariant.CAPSULE;
        this.widthRule = new HugContent(0, 0, 7);
        this.selectionStyle = new TabSelectionStyle(null, null, null, null);
    }

    /**
     * Out-of-range positions are dropped with no rebind, scroll or listener call. Only selections
     * scroll; deselections just rebind and report.
     */
    public final void notifyChipChangedAndScroll(int position, boolean isSelected, ChipSelectionEvent event) {
        if (position < 0 || position >= this.chips.size()) {
            return;
        }

        this.notifyItemChanged(position);

        if (isSelected && this.recyclerView != null) {
            this.recyclerView.scrollToPosition(position);
        }

        OnStateChangeListener listener = this.selectListener;
        if (listener != null) {
            listener.onStateChanged(position, isSelected, event);
        }
    }

    /**
     * Multi-select path. It reports only when the set changes, so repeated selects and removals of
     * absent positions are silent, and the event is passed through unchanged.
     */
    public final void updateSelection(int position, boolean isSelected, ChipSelectionEvent event) {
        if (isSelected) {
            if (this.selected.add(position)) {
                this.notifyChipChangedAndScroll(position, true, event);
            }
        } else {
            if (this.selected.remove(position)) {
                this.notifyChipChangedAndScroll(position, false, event);
            }
        }
    }

    public final void selectSingle(int position, boolean isSelected, ChipSelectionEvent event) {
        if (isSelected) {
            Set<Integer> prevSelection = this.selected;
            // The set is swapped before any report so that listeners reading the adapter see the
            // new selection.
            this.selected = SetUtils.checkBuilderCapacity(new Integer[]{position});

            // For example, with {1, 4} selected, selectSingle(4, true, e) reports 1 as deselected
            // and then takes the reselect branch for 4. selectSingle(2, true, e) reports 1 and 4
            // as deselected and then 2 as selected.
            for (int prev : prevSelection) {
                if (prev != position) {
                    this.notifyChipChangedAndScroll(prev, false, event);
                }
            }
            if (!prevSelection.contains(position)) {
                this.notifyChipChangedAndScroll(position, true, event);
            } else {
                // Reselect: nothing changed, so there is no rebind, but the chip is scrolled to
                // and reselectCallback runs. The range check is repeated here because
                // notifyChipChangedAndScroll is skipped.
                if (position >= 0 && position < this.chips.size()) {
                    if (this.recyclerView != null) {
                        this.recyclerView.scrollToPosition(position);
                    }
                    OnChipReselectCallback listener = this.reselectCallback;
                    if (listener != null) {
                        listener.onReselected(position, event);
                    }
                }
            }
        } else {
            // When isSelected is false, only this position is removed, and any other selection
            // stays.
            if (this.selected.remove(position)) {
                this.notifyChipChangedAndScroll(position, false, event);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.chips.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScrollChipViewHolder viewHolder = (ScrollChipViewHolder) holder;

        ChipView2 chipView = viewHolder.chipView;
        RecyclerView rv = this.recyclerView;

        // Gives the chip the list's current width, or 0 before the adapter is attached.
        chipView.setParentWidth$tux_theme_release(rv != null ? rv.getWidth() : 0);
        chipView.setVariant(this.variant);
        chipView.setWidthRule(this.widthRule);
        chipView.setSelectionStyle(this.selectionStyle);
        chipView.setFont(this.font);

        ChipMarker item = ListProtector.get(this.chips, position);
        if (item instanceof LabelChip2) {
            LabelChip2 mk = (LabelChip2) item;

            chipView.bind(mk.labelText, mk.startIcon, mk.endIcon);
            chipView.setEnabled(mk.enabled);
            // Disabled chips get a null listener, so a recycled view drops any handler left from
            // an earlier row.
            ViewUtils5.setClickListener(
                    chipView, mk.enabled ? new ACListenerS119S0200000_19(this, viewHolder, 12) : null
            );
            chipView.setSelected(this.selected.contains(position));
        } else if (item instanceof IconChip) {
            IconChip mk = (IconChip) item;

            // Icon chips bind their icon and its description in place of a label.
            chipView.bindIcon(mk.icon, mk.iconDescription);
            chipView.setEnabled(mk.enabled);
            ViewUtils5.setClickListener(
                    chipView, mk.enabled ? new ACListenerS119S0200000_19(this, viewHolder, 12) : null
            );
            chipView.setSelected(this.selected.contains(position));
        } else {
            // Any other ChipMarker type is rejected with an exception.
            throw new NoWhenBranchException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = this.context;
        ChipView2 chipView = new ChipView2(ctx, null, 6);
        RecyclerView.ViewHolder holder = new ScrollChipViewHolder(chipView);
        // Tags the item view with its parent's tag and hash code; a failure while tagging is
        // ignored.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.tag_view_holder_parent, ParentTagUtils.getParentTag(parent));
            }
        } catch (Throwable e) {
            // Tagging is best effort.
        }
        holder.itemView.setTag(R.id.tag_view_holder_parent_hash, Integer.valueOf(parent.hashCode()));
        try {
            // A new item view must not be attached yet; detach it if the setting allows.
            if (holder.itemView.getParent() != null) {
                // Under the setting's default of true, the holder class, parent class and view
                // type are logged and the view is detached. Exceptions go to both reporters
                // instead of the caller.
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    // Keep the default when the setting cannot be read.
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ScrollChipViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
                    if (itemParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            CrashReporter.report(e);
        }
        // Records which holder class was created last.
        ViewHolderTracker.lastCreatedHolderName = ScrollChipViewHolder.class.getName();
        return holder;
    }
}
