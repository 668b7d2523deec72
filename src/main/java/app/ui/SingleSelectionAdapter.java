/*
 * Shows SelectionItem rows as CellViews with a radio accessory for a single-selection sheet,
 * checking only the row at selectedIndex. onCreateViewHolder builds and tags each cell.
 * onBindViewHolder copies the item's text and icon and installs a NotificationSwitchListener for
 * the row. onViewAttachedToWindow passes each attached row's adapter position to onItemSelected.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.sheet.selectsheet.TuxSingleSelectionSheet;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleSelectionAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    public final List<SelectionItem> options;

    public final TuxSingleSelectionSheet sheet;

    /**
     * Fixed at construction, so the checked row never changes on rebind; the items' own checked
     * fields are ignored here.
     */
    public final int selectedIndex;

    /**
     * May be null; then attaching a row reports nothing.
     */
    public final Function1<Integer, Unit> onItemSelected;

    @SuppressWarnings("unchecked")
    public SingleSelectionAdapter(TuxSingleSelectionSheet sheet, List<SelectionItem> list, int i, Function1<? super Integer, Unit> function1) {
        this.sheet = sheet;
        this.options = list;
        this.selectedIndex = i;
        this.onItemSelected = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectionItem selectionItem = (SelectionItem) ListProtector.get(this.options, i);
        CellView cellView = (CellView) viewHolder.itemView;
        IconDrawableBuilder iconDrawableBuilder = selectionItem.icon;
        // A null icon leaves the recycled cell's previous icon in place.
        if (iconDrawableBuilder != null) {
            cellView.setIcon(iconDrawableBuilder);
        }
        cellView.setTitle(selectionItem.title);
        cellView.setSubtitle(selectionItem.subtitle);
        // Works only while onCreateViewHolder installs an accessory that is a CheckCell.
        CheckCell radioCell = (CheckCell) cellView.getAccessory();
        // With selectedIndex 2, only the row bound at position 2 is checked; a selectedIndex
        // outside 0..size-1, such as -1, checks none.
        boolean z = false;
        if (this.selectedIndex == i) {
            z = true;
        }
        radioCell.setChecked(z);
        radioCell.setOnCheckedChangeListener(new NotificationSwitchListener(this, selectionItem, cellView, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CellView cellView = new CellView(viewGroup.getContext(), null, 6);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        ViewUtils5.setLayoutParams(cellView, new ViewGroup.LayoutParams(-1, -2));
        cellView.setAccessory(new RadioCell(viewGroup.getContext()));
        SingleSelectionViewHolder viewHolder = new app.ui.SingleSelectionViewHolder(cellView);
        // Best effort: any throwable while tagging is swallowed.
        try {
            View view = viewHolder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.find(viewGroup));
            }
        } catch (Throwable unused) {
        }
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // a freshly created item view must not already be attached to a parent
        try {
            if (viewHolder.itemView.getParent() != null) {
                boolean z;
                // A failed setting lookup counts as true, as does the default, so the detach runs
                // unless the setting is false.
                try {
                    SettingsManager.getInstance();
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                    z = true;
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(app.ui.SingleSelectionViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Errors in this guard are reported and swallowed, so the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // A shared static also written by CheckableItemAdapter; it holds whichever holder class
        // was created last.
        CrashContext.holderClassName = app.ui.SingleSelectionViewHolder.class.getName();
        return viewHolder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // Runs on every attach, not only on a user choice, so scrolling a row back into view
        // reports its position again. The position can be -1 when RecyclerView has none for the
        // holder.
        super.onViewAttachedToWindow(viewHolder);
        Function1<Integer, Unit> function1 = this.onItemSelected;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(viewHolder.getAdapterPosition()));
        }
    }
}
