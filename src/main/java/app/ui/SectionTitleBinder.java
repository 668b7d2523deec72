/*
 * Shared layout delegate for R.layout.bfw. It binds a SectionTitleModel by putting its title
 * string resource into the TextView with id eul.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SectionTitleBinder extends LayoutItemDelegate {
    public static final SectionTitleBinder INSTANCE = new SectionTitleBinder();

    public SectionTitleBinder() {
        super(R.layout.bfw);
    }

    @Override
    public final void bindItem(PrivacyCell privacyCell, ItemViewHolder21 baseViewHolder) {
        // Cells of any other type, or a layout without that TextView, are skipped and the view
        // keeps its inflated text.
        if (!(privacyCell instanceof SectionTitleModel)) {
            privacyCell = null;
        }
        SectionTitleModel sectionTitleModel = (SectionTitleModel) privacyCell;
        if (sectionTitleModel != null) {
            TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.eul);
            if (textView != null) {
                textView.setText(sectionTitleModel.titleRes);
            }
        }
    }
}
