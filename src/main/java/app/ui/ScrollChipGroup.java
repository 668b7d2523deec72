/*
 * FrameLayout holding a horizontal RecyclerView of chips backed by one ScrollChipAdapter. The
 * setters write adapter fields and rebind rows. select checks the position and then dispatches by
 * selection style: TabSelectionStyle gives single select and MultiSelectStyle gives multi-select.
 * The selection and reselection listeners are stored on the adapter, which calls them with the
 * event that was passed to select.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public final class ScrollChipGroup extends FrameLayout {
    @NonNull
    public final ScrollChipAdapter adapter;

    /**
     * Pixel value, 8 until setHorizontalMargin changes it and rebinds the end rows.
     */
    public int horizontalMargin;

    @NonNull
    public final RecyclerView recyclerView;

    public ScrollChipGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        this.adapter = new ScrollChipAdapter(context);
        this.horizontalMargin = 8;

        RecyclerView rv = new RecyclerView(context);

        LinearLayoutManager lm = new LinearLayoutManager(context);
        // An orientation of 0 is horizontal, so the chips scroll sideways in a single row.
        lm.setOrientation(0);

        rv.setLayoutManager(lm);
        rv.setAdapter(this.adapter);
        // With a null animator, selection rebinds redraw with no change animation.
        rv.setItemAnimator(null);
        rv.addItemDecoration(new HorizontalSpacing(this, 1));

        this.recyclerView = rv;

        this.addView(rv, new FrameLayout.LayoutParams(-1, -2));
    }

    @NonNull
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public void setChips(@NonNull Iterable<? extends ChipMarker> chips) {
        ScrollChipAdapter adapter2 = this.adapter;
        adapter2.getClass();

        adapter2.chips = ListUtils17.toList(chips);
        // Old positions would name different chips, so the selection starts empty.
        adapter2.selected = new LinkedHashSet<>();
        adapter2.notifyDataSetChanged();
    }

    public final void select(int position, boolean isSelected, ChipSelectionEvent event) {
        ScrollChipAdapter adapter2 = this.adapter;

        // Rejects out-of-range positions. For example, position 5 with 5 chips throws
        // IndexOutOfBoundsException with the message "No chip at position 5."
        if (position < 0 || position >= adapter2.chips.size()) {
            adapter2.getClass();
            StringBuilder strBuilder = StringBuilderOpt.get();

            strBuilder.append("No chip at position ").append(position).append('.');
            throw new IndexOutOfBoundsException(StringBuilderOpt.release(strBuilder));
        }

        ChipSelectionStyleAlt style = adapter2.selectionStyle;
        // TabSelectionStyle replaces the selection and MultiSelectStyle adds or removes one entry;
        // any other style throws.
        if (style instanceof TabSelectionStyle) {
            adapter2.selectSingle(position, isSelected, event);
        } else if (style instanceof MultiSelectStyle) {
            adapter2.updateSelection(position, isSelected, event);
        } else {
            throw new NoWhenBranchException();
        }
    }

    public void addChip(@NonNull LabelChip2 chip) {
        ScrollChipAdapter adapter2 = this.adapter;

        // Appending leaves existing positions unchanged, so the selection set stays valid and only
        // the new last row is inserted.
        adapter2.chips.add(chip);
        adapter2.notifyItemInserted(ListUtils16.lastIndex(adapter2.chips));
    }

    public void setVariant(@NonNull TabVariant variant) {
        ScrollChipAdapter adapter2 = this.adapter;
        adapter2.variant = variant;
        adapter2.notifyItemRangeChanged(0, adapter2.chips.size());
    }

    public void setWidthRule(@NonNull ChipContentStyle widthRule) {
        ScrollChipAdapter adapter2 = this.adapter;
        adapter2.widthRule = widthRule;
        adapter2.notifyItemRangeChanged(0, adapter2.chips.size());
    }

    public void setSelectionStyle(@NonNull ChipSelectionStyleAlt selectionStyle) {
        ScrollChipAdapter adapter2 = this.adapter;

        adapter2.selectionStyle = selectionStyle;

        // Single selection keeps only the first selected chip.
        if (selectionStyle instanceof TabSelectionStyle) {
            if (adapter2.selected.size() > 1) {
                int first = ((Number) ListUtils17.first(adapter2.selected)).intValue();
                // NoOpSelectionEvent marks this change as not made by the user, so listeners that
                // act only on ChipUserSelectEvent, like the tab callbacks, ignore the deselections
                // it reports.
                adapter2.selectSingle(first, true, NoOpSelectionEvent.INSTANCE);
            }
        }

        adapter2.notifyItemRangeChanged(0, adapter2.chips.size());
    }

    public void setFont(int font) {
        // There is no rebind here, so the font reaches each row only when it is next bound.
        this.adapter.font = font;
    }

    public void setHorizontalMargin(@Px int horizontalPx) {
        this.horizontalMargin = horizontalPx;

        ScrollChipAdapter adapter2 = this.adapter;
        // Rebinds only the first and last rows, not every chip.
        adapter2.notifyItemChanged(0);
        adapter2.notifyItemChanged(ListUtils16.lastIndex(adapter2.chips));
    }
    public void setOnSelectedChangeListener(@Nullable OnStateChangeListener onSelectedChangeListener) {
        this.adapter.selectListener = onSelectedChangeListener;
    }
    public void setOnReselectedListener(@Nullable OnChipReselectCallback onReselectedListener) {
        this.adapter.reselectCallback = onReselectedListener;
    }
}
