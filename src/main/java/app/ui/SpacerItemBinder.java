/*
 * Binds spacer cells by writing the item's height, in pixels, into the spacer view's layout
 * params.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SpacerItemBinder extends LayoutItemDelegate {
    public static final SpacerItemBinder INSTANCE = new SpacerItemBinder();

    public SpacerItemBinder() {
        super(R.layout.bfp);
    }

    @Override
    public final void bind(PrivacyCell settingItem, ItemViewHolder itemViewHolder) {
        // Cells that are not a SpacerItem are left untouched.
        SpacerItem spacerItem = settingItem instanceof SpacerItem ? (SpacerItem) settingItem : null;
        if (spacerItem != null) {
            itemViewHolder.itemView.findViewById(R.id.pn0).getLayoutParams().height = spacerItem.height;
        }
    }
}
