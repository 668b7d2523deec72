/*
 * Converts a SkuItem's price into a BizContext that holds the original price as a float and as
 * text, the real price as a float and as text, and the currency; missing parts are filled by
 * fallbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice;

public final class SkuItemPriceMapper {
    public static final BizContext toPriceInfo(SkuItem skuItem) {
        float floatValue;
        float f;
        Price price4;
        Price price3;
        SkuPrice skuPrice = skuItem.price;
        String currency = null;
        String priceVal = (skuPrice == null || (price4 = skuPrice.realPrice) == null) ? null : price4.getPriceVal();
        SkuPrice skuPrice2 = skuItem.price;
        String priceStr = (skuPrice2 == null || (price3 = skuPrice2.realPrice) == null) ? null : price3.getPriceStr();
        SkuPrice skuPrice3 = skuItem.price;
        // Missing original values fall back to the real price, so a SKU priced "12.5" with no
        // original value shows an original of 12.5 as well.
        String originalPriceVal = (skuPrice3 == null || skuPrice3.originalPriceVal == null) ? priceVal : skuPrice3.originalPriceVal;
        String originalPrice = (skuPrice3 == null || skuPrice3.originalPrice == null) ? priceStr : skuPrice3.originalPrice;
        if (skuPrice3 != null) {
            Price price = skuPrice3.realPrice;
            if (price != null) {
                currency = price.getCurrency();
            }
        }
        Float parsedOriginal;
        // A value that is null, or that FloatParser.toFloatOrNull turns into null, becomes 0.0f;
        // for example, an original value of "abc" yields 0.0f while the real price still parses.
        if (originalPriceVal == null || (parsedOriginal = FloatParser.toFloatOrNull(originalPriceVal)) == null) {
            floatValue = 0.0f;
        } else {
            floatValue = parsedOriginal;
        }
        f = 0.0f;
        if (priceVal != null) {
            Float parsedPrice = FloatParser.toFloatOrNull(priceVal);
            if (parsedPrice != null) {
                f = parsedPrice;
            }
        }
        return new BizContext(floatValue, originalPrice, f, priceStr, currency);
    }
}
