/*
 * Turns a live message Billboard into the SeaLiveBillboard model, with the same field-by-field
 * mapping the ECBillboard converter uses but built from the sea billboard model types. Each nested
 * source config is checked for null. The result always carries non-null big-sale, product, price
 * and promotion objects, filled with nulls or a 0 by 0 size where the source has nothing. No item
 * factory is offered here.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.BigSaleConfig;
import com.bytedance.android.livesdk.model.message.Billboard;
import com.bytedance.android.livesdk.model.message.BillboardProductConfig;
import com.bytedance.android.livesdk.model.message.BillboardProductPrice;
import com.bytedance.android.livesdk.model.message.BillboardPromotionConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.ActivityConfigItem;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.Price;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.ProductConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.PromotionConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard;

import java.util.ArrayList;
import java.util.List;

public final class SeaBillboardConverter {

    /**
     * The billboard must be non-null, since its fields are read immediately; only its nested
     * configs may be null.
     */
    public static final SeaLiveBillboard toSeaLiveBillboard(Billboard billboard) {
        String imageUrl;
        String imageId;
        String id = billboard.id;
        String title = billboard.title;
        int billboardTypeInt = billboard.billboardTypeInt;
        int uiType = billboard.uiType;
        BigSaleConfig bigSaleConfig = billboard.bigSaleConfig;
        ArrayList<ActivityConfigItem> activityItems = null;
        if (bigSaleConfig != null) {
            imageUrl = bigSaleConfig.imageUrl;
            imageId = bigSaleConfig.imageId;
        } else {
            imageUrl = null;
            imageId = null;
        }
        // With no big-sale config, width and height become 0 while the image URL and id stay null.
        Integer width = bigSaleConfig != null ? bigSaleConfig.width : 0;
        BigSaleConfig bigSaleConfig2 = billboard.bigSaleConfig;
        Integer height = bigSaleConfig2 != null ? bigSaleConfig2.height : 0;
        com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.BigSaleConfig bigSaleConfig3 = new com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.BigSaleConfig(imageUrl, imageId, width, height);
        BillboardProductConfig billboardProductConfig = billboard.productConfig;
        // Null only when productConfig is absent; a present config with id 0 yields 0.
        Long productId = billboardProductConfig != null ? Long.valueOf(billboardProductConfig.productId) : null;
        BillboardProductConfig billboardProductConfig2 = billboard.productConfig;
        String productImageUrl = null;
        Long shopBagIndex = null;
        if (billboardProductConfig2 != null) {
            productImageUrl = billboardProductConfig2.productImageUrl;
            shopBagIndex = billboardProductConfig2.shopBagIndex;
        }
        BillboardProductConfig billboardProductConfig3 = billboard.productConfig;
        BillboardProductPrice productPrice = billboardProductConfig3 != null ? billboardProductConfig3.productPrice : null;
        // Price is always created, with both strings null when productConfig or its productPrice
        // is missing.
        Price price = new Price(productPrice != null ? productPrice.originalPriceWithCurrency : null, productPrice != null ? productPrice.promotionPriceWithCurrency : null);
        ProductConfig productConfig = new ProductConfig(productId, productImageUrl, shopBagIndex, price);
        BillboardPromotionConfig billboardPromotionConfig = billboard.promotionConfig;
        Integer maxChosenActivityNum = billboardPromotionConfig != null ? Integer.valueOf(billboardPromotionConfig.maxChosenActivityNum) : null;
        BillboardPromotionConfig billboardPromotionConfig2 = billboard.promotionConfig;
        if (billboardPromotionConfig2 != null) {
            List<com.bytedance.android.livesdk.model.message.ActivityConfigItem> activityConfigItems = billboardPromotionConfig2.activityConfigItems;
            if (activityConfigItems != null) {
                // activityItems remains null when promotionConfig or its item list is null,
                // whereas an empty list gives an empty result; items are copied field by field in
                // source order.
                activityItems = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(activityConfigItems, 10));
                for (com.bytedance.android.livesdk.model.message.ActivityConfigItem activityConfigItem : activityConfigItems) {
                    activityItems.add(new ActivityConfigItem(activityConfigItem.chosen, activityConfigItem.activityType, activityConfigItem.text, activityConfigItem.extraText));
                }
            }
        }
        PromotionConfig promotionConfig = new PromotionConfig(maxChosenActivityNum, activityItems);
        // The third, eighth and tenth constructor arguments get null; schema passes straight
        // through, and uiType is boxed, so it is never null.
        return new SeaLiveBillboard(id, title, null, Integer.valueOf(billboardTypeInt), Integer.valueOf(uiType), promotionConfig, bigSaleConfig3, null, productConfig, null, billboard.schema);
    }
}
