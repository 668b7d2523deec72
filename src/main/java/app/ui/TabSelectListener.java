/*
 * Handles a click on a toolbar item. It stores the item's text as the adapter's selected text and
 * moves the selected state from the previous holder to this one. It then reports the item's index
 * to the adapter's index callback when one is set.
 */
package app.ui;

import android.view.View;

/** Click listener that marks a toolbar item as selected and reports its index. */
public final class TabSelectListener extends BaseClickListener {

    public final AdjustListAdapter target;
    public final TextStyleConfig textStyle;
    public final ToolbarItemViewHolder holder;
    public final int index;

    public TabSelectListener(
            AdjustListAdapter target,
            TextStyleConfig textStyle,
            ToolbarItemViewHolder holder,
            int index) {
        this.target = target;
        this.textStyle = textStyle;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        String text = textStyle.text;
        // A null style text is stored as an empty string, so selectedText is never set to null
        // here.
        if (text == null) text = "";
        target.selectedText = text;

        ToolbarItemViewHolder prev = target.selectedHolder;
        // Deselecting before selecting matters when the same holder is clicked twice: it is turned
        // off, then back on, and ends up selected.
        if (prev != null) {
            prev.updateSelectedState(false);
        }
        target.selectedHolder = holder;
        holder.updateSelectedState(true);

        IndexCallback indexCallback = target.indexCallback;
        if (indexCallback != null) {
            indexCallback.onIndexChanged(index);
        }
    }
}
