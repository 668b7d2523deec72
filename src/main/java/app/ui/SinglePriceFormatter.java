/*
 * Copies a single price item's currency, symbol position and formatting parts into a price display
 * object, with the sale price text built by PriceTextBuilder.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem;

public final class SinglePriceFormatter {
    public static UsPriceSplitInfo toPriceDisplay(SinglePriceItem singlePriceItem) {
        return new UsPriceSplitInfo(singlePriceItem.currency(), singlePriceItem.getSymbolPosition(), PriceTextBuilder.buildSalePriceText(singlePriceItem), singlePriceItem.getSalePriceIntegerPartFormat(), singlePriceItem.getSalePriceDecimalPartFormat(), singlePriceItem.getDecimalPointSymbol());
    }
}
