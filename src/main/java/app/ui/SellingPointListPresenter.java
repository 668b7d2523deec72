/*
 * Rebuilds a single-line row of selling-point tags from a list of selling items. bindSellingItems
 * first clears the tag map, the displayed items and every child view. It then adds one tag per
 * usable item and shows the row only if any tag views ended up in it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem;

import java.util.LinkedHashMap;

public final class SellingPointListPresenter extends SellingPointPresenterBase<SingleLineFlowLayout> {
    public final void bindSellingItems(SellingItemListInfo sellingItemListInfo) {
        // Everything from a previous bind is dropped, so binding twice never duplicates tags.
        this.bound = true;
        ((LinkedHashMap) this.tagMap).clear();
        this.displayedItems.clear();
        ViewUtils.removeAllViews(this.view);
        int maxTagCount = sellingItemListInfo.maxTagCount;
        // A limit of 0 or less leaves the layout's previous tag limit in place.
        if (maxTagCount > 0) {
            ((SingleLineFlowLayout) this.view).setMaxTagCount(maxTagCount);
        }
        for (SellingItem sellingItem : sellingItemListInfo.sellingItems) {
            // Type 0 and items without text are skipped. Type 1 becomes a text-only tag, and every
            // other type gets its icon as well.
            if (sellingItem.sellingItemType != 0 && sellingItem.showText != null) {
                this.displayedItems.add(sellingItem);
                if (sellingItem.sellingItemType == 1) {
                    addTag(SellingItemTagFactory.createTextTag(this.context, sellingItem.showText, this.itemStyle));
                } else {
                    addTag(SellingItemTagFactory.createTag(this.context, sellingItem.showText, this.itemStyle, sellingItem.icon));
                }
            }
        }
        // Visibility follows the layout's child count after the rebuild. An empty or fully skipped
        // list hides the row.
        updateVisibility(((SingleLineFlowLayout) this.view).getChildCount() > 0);
    }

    public SellingPointListPresenter(SingleLineFlowLayout singleLineFlowLayout) {
        super(singleLineFlowLayout);
    }
}
