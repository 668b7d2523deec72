/*
 * Click event "tiktokec_product_detail_skuactionsheet_click" with common parameters
 * click_for=buy_now and action_sheet_for=sku.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Pair;

public final class SkuActionSheetClickEvent extends EcomEvent {
    @Override
    public HashMap<String, Object> getCommonParams() {
        return MapUtilsKt.hashMapOf(new Pair<>("click_for", "buy_now"), new Pair<>("action_sheet_for", "sku"));
    }

    public SkuActionSheetClickEvent() {
        super("tiktokec_product_detail_skuactionsheet_click");
    }
}
