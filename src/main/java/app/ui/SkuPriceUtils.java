/*
 * Derives price figures from a list of SKU items and writes them as named params, and also groups
 * quantity notices by location. The two put methods follow one flow: the currency from the first
 * item's real price, then the highest and lowest sale price, then the highest and lowest original
 * price, each found by the four scan methods. When an original bound is missing, the matching sale
 * bound is written in its place. An empty list writes nothing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.QuantityNoticeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SkuPriceUtils {

    public static final void putPriceParams(LaneParams params, List skuList) {
        // Only the first item supplies the currency; the other items' currencies are never read.
        if (skuList.isEmpty()) return;

        SkuItem firstItem = (SkuItem) ListProtector.get(skuList, 0);
        SkuPrice price = firstItem.price;
        if (price != null) {
            Price realPrice = price.realPrice;
            if (realPrice != null) {
                String currency = realPrice.getCurrency();
                if (currency != null) {
                    params.put("currency", currency);
                }
            }
        }

        // Sale bounds are computed before original bounds because the original keys reuse them as
        // fallbacks.
        Float highestSale = getHighestSalePrice(skuList);
        if (highestSale != null) {
            params.put("sale_price_highest", highestSale);
        }
        Float lowestSale = getLowestSalePrice(skuList);
        if (lowestSale != null) {
            params.put("sale_price_lowest", lowestSale);
        }

        // Original bounds fall back to sale bounds: if no item has an original price but sale
        // prices span 9.5 to 20, original_price_highest is 20 and original_price_lowest is 9.5.
        Float highestOriginal = getHighestOriginalPrice(skuList);
        if (highestOriginal != null) {
            params.put("original_price_highest", highestOriginal);
        } else if (highestSale != null) {
            params.put("original_price_highest", highestSale);
        }

        Float lowestOriginal = getLowestOriginalPrice(skuList);
        if (lowestOriginal != null) {
            params.put("original_price_lowest", lowestOriginal);
        } else if (lowestSale != null) {
            params.put("original_price_lowest", lowestSale);
        }
    }

    /**
     * Follows the same logic as putPriceParams but writes into a map that must be a
     * ConcurrentHashMap at runtime, because every write casts to that type; any other map type
     * throws ClassCastException on the first write.
     */
    public static final void putPriceParamsToMap(List<SkuItem> skuList, Map<String, Object> targetMap) {
        if (skuList.isEmpty()) return;

        SkuItem firstItem = (SkuItem) ListProtector.get(skuList, 0);
        SkuPrice price = firstItem.price;
        if (price != null) {
            Price realPrice = price.realPrice;
            if (realPrice != null) {
                String currency = realPrice.getCurrency();
                if (currency != null) {
                    ((ConcurrentHashMap) targetMap).put("currency", currency);
                }
            }
        }

        Float highestSale = getHighestSalePrice(skuList);
        if (highestSale != null) {
            ((ConcurrentHashMap) targetMap).put("sale_price_highest", highestSale);
        }
        Float lowestSale = getLowestSalePrice(skuList);
        if (lowestSale != null) {
            ((ConcurrentHashMap) targetMap).put("sale_price_lowest", lowestSale);
        }

        Float highestOriginal = getHighestOriginalPrice(skuList);
        if (highestOriginal != null) {
            ((ConcurrentHashMap) targetMap).put("original_price_highest", highestOriginal);
        } else if (highestSale != null) {
            ((ConcurrentHashMap) targetMap).put("original_price_highest", highestSale);
        }

        Float lowestOriginal = getLowestOriginalPrice(skuList);
        if (lowestOriginal != null) {
            ((ConcurrentHashMap) targetMap).put("original_price_lowest", lowestOriginal);
        } else if (lowestSale != null) {
            ((ConcurrentHashMap) targetMap).put("original_price_lowest", lowestSale);
        }
    }

    /**
     * Appends a notice to the list for its location and creates that list on first use; a null
     * notice or a null location adds nothing. The map is read through a LinkedHashMap cast, so it
     * must be one at runtime.
     */
    public static final void groupByLocation(Map<Integer, List<QuantityNoticeInfo>> groupMap, QuantityNoticeInfo info) {
        if (info == null) return;
        Integer location = info.location;
        if (location == null) return;

        Integer loc = location.intValue();
        Object existing = ((LinkedHashMap) groupMap).get(loc);
        List group;
        if (existing != null) {
            group = (List) existing;
        } else {
            group = new ArrayList();
            ((Map) groupMap).put(loc, group);
        }
        group.add(info);
    }

    /**
     * Scans every item's original price for the largest. A null price counts as the
     * Float.MIN_VALUE start value and never wins, and the result is null only when the final
     * maximum still equals that start value, as when every price is null. For example, prices
     * null, 12.5 and 8 give 12.5.
     */
    public static final Float getHighestOriginalPrice(List<SkuItem> skuList) {
        if (skuList.isEmpty()) return null;
        float max = Float.MIN_VALUE;
        int last = skuList.size() - 1;
        Float original = ((SkuItem) ListProtector.get(skuList, 0)).getOriginalPriceValue();
        if (original != null) {
            max = original.floatValue();
        }
        // The loop runs from index 1 to the last index and is skipped for a one-item list, whose
        // result is that item's own price, or null.
        if (1 <= last) {
            int i = 1;
            while (true) {
                Float current = ((SkuItem) ListProtector.get(skuList, i)).getOriginalPriceValue();
                float value = current != null ? current.floatValue() : Float.MIN_VALUE;
                if (value > max) {
                    max = value;
                }
                if (i == last) break;
                i++;
            }
        }
        if (max != Float.MIN_VALUE) {
            return Float.valueOf(max);
        }
        return null;
    }

    /**
     * Mirrors the highest scan, using Float.MAX_VALUE as the start value: null prices never win,
     * and the result is null only when the final minimum still equals that start value. Prices
     * 12.5, null and 8 give 8.
     */
    public static final Float getLowestOriginalPrice(List<SkuItem> skuList) {
        if (skuList.isEmpty()) return null;
        float min = Float.MAX_VALUE;
        int last = skuList.size() - 1;
        Float original = ((SkuItem) ListProtector.get(skuList, 0)).getOriginalPriceValue();
        if (original != null) {
            min = original.floatValue();
        }
        if (1 <= last) {
            int i = 1;
            while (true) {
                Float current = ((SkuItem) ListProtector.get(skuList, i)).getOriginalPriceValue();
                float value = current != null ? current.floatValue() : Float.MAX_VALUE;
                if (value < min) {
                    min = value;
                }
                if (i == last) break;
                i++;
            }
        }
        if (min != Float.MAX_VALUE) {
            return Float.valueOf(min);
        }
        return null;
    }

    /**
     * Runs the same scan as getHighestOriginalPrice over sale prices; sale prices 5, 7 and null
     * give 7.
     */
    public static final Float getHighestSalePrice(List<SkuItem> skuList) {
        if (skuList.isEmpty()) return null;
        float max = Float.MIN_VALUE;
        int last = skuList.size() - 1;
        Float sale = ((SkuItem) ListProtector.get(skuList, 0)).getSalePriceValue();
        if (sale != null) {
            max = sale.floatValue();
        }
        if (1 <= last) {
            int i = 1;
            while (true) {
                Float current = ((SkuItem) ListProtector.get(skuList, i)).getSalePriceValue();
                float value = current != null ? current.floatValue() : Float.MIN_VALUE;
                if (value > max) {
                    max = value;
                }
                if (i == last) break;
                i++;
            }
        }
        if (max != Float.MIN_VALUE) {
            return Float.valueOf(max);
        }
        return null;
    }

    /**
     * Runs the same scan as getLowestOriginalPrice over sale prices; sale prices 5, 7 and null
     * give 5, and an all-null list gives null.
     */
    public static final Float getLowestSalePrice(List<SkuItem> skuList) {
        if (skuList.isEmpty()) return null;
        float min = Float.MAX_VALUE;
        int last = skuList.size() - 1;
        Float sale = ((SkuItem) ListProtector.get(skuList, 0)).getSalePriceValue();
        if (sale != null) {
            min = sale.floatValue();
        }
        if (1 <= last) {
            int i = 1;
            while (true) {
                Float current = ((SkuItem) ListProtector.get(skuList, i)).getSalePriceValue();
                float value = current != null ? current.floatValue() : Float.MAX_VALUE;
                if (value < min) {
                    min = value;
                }
                if (i == last) break;
                i++;
            }
        }
        if (min != Float.MAX_VALUE) {
            return Float.valueOf(min);
        }
        return null;
    }
}
