/*
 * Rebuilds a single-line row of selling-point tags, gated by a remote setting, and styles the
 * row's spacing and dividers. bindSellingItems clears the previous tags and adds one tag per item
 * whose type is not in the shared exclusion set. Types 3 and 7 get special text handling.
 * updateFlowState stores the item style that bindSellingItems uses for tags it creates, and
 * switches the layout between bordered and plain spacing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;

public final class SellingPointTagsPresenter extends SellingPointPresenterBase<SingleLineFlowLayout> {
    public final void bindSellingItems(SellingItemListInfo sellingItemListInfo) {
        // When the setting is off, only visibility changes. Earlier tags, the map, the item list
        // and the bound flag keep their old state.
        if (PinCardRefactorSettings.getValue().sellingPointEnable) {
            this.bound = true;
            ((LinkedHashMap) this.tagMap).clear();
            this.displayedItems.clear();
            ViewUtils.removeAllViews(this.view);
            int maxTagCount = sellingItemListInfo.maxTagCount;
            // A limit of 0 or less keeps whatever limit the layout already had.
            if (maxTagCount > 0) {
                ((SingleLineFlowLayout) this.view).setMaxTagCount(maxTagCount);
            }
            for (SellingItem sellingItem : sellingItemListInfo.sellingItems) {
                // Excluded types and items without text are skipped and never reach the displayed
                // list.
                if (!SellingPointPresenterBase.excludedSellingItemTypes.contains(Integer.valueOf(sellingItem.sellingItemType)) && sellingItem.showText != null) {
                    this.displayedItems.add(sellingItem);
                    int i = sellingItem.sellingItemType;
                    if (i == 3) {
                        // Type 3 prefers its alternative text. Without one, the text becomes the
                        // show text, a space and string resource hpe: show text "A" gives "A "
                        // followed by that string.
                        String str = sellingItem.optShowText;
                        if (str == null) {
                            str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sellingItem.showText).append(' ').append(this.context.getResources().getString(R.string.hpe)));
                        }
                        addTag(SellingItemTagFactory.createTag(this.context, str, this.itemStyle, sellingItem.icon));
                    } else if (i != 7) {
                        addTag(SellingItemTagFactory.createTag(this.context, sellingItem.showText, this.itemStyle, sellingItem.icon));
                    } else {
                        addTag(SellingItemTagFactory.createTextTag(this.context, sellingItem.showText, this.itemStyle));
                    }
                }
            }
            // The row is shown only if at least one tag view was added.
            updateVisibility(((SingleLineFlowLayout) this.view).getChildCount() > 0);
            return;
        }
        updateVisibility(false);
    }

    public final void updateFlowState(ItemStyleSpec itemStyleSpec) {
        // The style is kept for later binds. Switching it does not rebuild tags already in the
        // row.
        this.itemStyle = itemStyleSpec;
        // A style with a background gets 5 dp horizontal and 3 dp vertical spacing plus a 1 by 8
        // dp divider coloured from attribute dw. This branch leaves the child horizontal margin
        // untouched.
        if (itemStyleSpec.hasBackground()) {
            SingleLineFlowLayout singleLineFlowLayout = (SingleLineFlowLayout) this.view;
            int i = DimensionUtils.toPx(DpConverter.dp(5));
            int px = DimensionUtils.toPx(DpConverter.dp(3));
            singleLineFlowLayout.horizontalSpacing = i;
            singleLineFlowLayout.verticalSpacing = px;
            SingleLineFlowLayout singleLineFlowLayout3 = (SingleLineFlowLayout) this.view;
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.colorAttr = R.attr.dw;
            gradientDrawableBuilder.width = DimensionUtils.toPx(DpConverter.dp(1));
            gradientDrawableBuilder.height = DimensionUtils.toPx(DpConverter.dp(8));
            singleLineFlowLayout3.setDivider(gradientDrawableBuilder.build(this.context), 0);
            return;
        }
        // Without a background, spacing and divider are cleared and the spec's own child
        // horizontal margin is applied instead.
        SingleLineFlowLayout singleLineFlowLayout4 = (SingleLineFlowLayout) this.view;
        singleLineFlowLayout4.horizontalSpacing = 0;
        singleLineFlowLayout4.verticalSpacing = 0;
        singleLineFlowLayout4.setDivider(null, 0);
        ((SingleLineFlowLayout) this.view).setChildHorizontalMargin(itemStyleSpec.getChildHorizontalMargin());
    }

    public SellingPointTagsPresenter(SingleLineFlowLayout singleLineFlowLayout) {
        super(singleLineFlowLayout);
    }
}
