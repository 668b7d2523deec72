/*
 * Singleton delegate that inflates the sheet title layout and binds SheetHeaderItem rows. It sets
 * the title text and applies a themed horizontal margin when one is defined. It dims the title
 * when the divider is hidden and passes the item's checked and pending flags to the row.
 */
package app.ui;

import android.content.res.TypedArray;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SheetTitleDelegate extends LayoutItemDelegate {
    public static final SheetTitleDelegate INSTANCE = new SheetTitleDelegate();

    public SheetTitleDelegate() {
        super(R.layout.bfi);
    }

    @Override
    public final void bindItem(BaseSheetItem baseSheetItem, ItemViewHolder21 holder) {
        // Items of any other type are skipped, leaving the row as inflated.
        if (baseSheetItem instanceof SheetHeaderItem) {
			int horizontalMargin;
            SheetHeaderItem sheetHeaderItem = (SheetHeaderItem) baseSheetItem;
            View view = holder.itemView;
			TuxTextView titleView = (TuxTextView) view.findViewById(R.id.it9);
            if (titleView != null) {
                titleView.setText(sheetHeaderItem.title);
				// No AttributeSet is passed, so the value comes only from the theme, with -1 when
				// it is absent; the array is recycled after the read.
				TypedArray typedArray = titleView.getContext().obtainStyledAttributes(null, R$styleable.RadioGroupTitleView);
				horizontalMargin = typedArray.getDimensionPixelSize(R$styleable.RadioGroupTitleView_group_title_margin_horizontal, -1);
				typedArray.recycle();
                // Only a positive margin is applied, to both start and end; 0 and the -1 default
                // leave the layout margins as they are.
                if (horizontalMargin > 0) {
					RtlUtils4.setMarginsRelative(titleView, horizontalMargin, null, horizontalMargin, null, false, 26);
                }
                // A header without a visible divider is drawn at 34% opacity.
                ViewUtils5.setViewAlpha(titleView, sheetHeaderItem.dividerVisible ? 1.0f : 0.34f);
            }
            // Runs even when the title view is not found, since it needs only the row view.
            ItemStateBinder.bindState(view, sheetHeaderItem.isChecked, sheetHeaderItem.pendingState);
        }
    }
}
