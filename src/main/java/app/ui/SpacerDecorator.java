/*
 * Appends one 16dp spacer, converted to pixels and rounded, to the end of each item list it
 * decorates.
 */
package app.ui;

import java.util.List;

public final class SpacerDecorator extends ItemListDecorator {

    @Override
    public final void applyItems(final List<BaseSheetItem> items) {

        final SpacerItem spacerItem = new SpacerItem(DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)));
        
        items.add(spacerItem);
    }
}
