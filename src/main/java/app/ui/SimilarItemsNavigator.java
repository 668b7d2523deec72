/*
 * Helpers for the product page's "similar items" entry. They check that a header slide entrance is
 * usable, and build the cached recommendation request from the product and tracking parameters.
 * They also open the similar-items page with routing parameters and store the cached request data
 * on the context's tracker before routing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.HeaderSlideEntrance;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.RecommendParams;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.RelatedGidInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.SimilarCacheData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.SimilarProdInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SimilarItemsNavigator {
    public static final SimilarItemsNavigator INSTANCE = new SimilarItemsNavigator();

    /**
     * An entrance is valid only when it is non-null and has both a non-empty schema link and a
     * non-empty schema text.
     */
    public static boolean isValidEntrance(HeaderSlideEntrance entrance) {
        boolean valid = true;
        if (entrance == null) {
            return false;
        }
        if (!StringParser.isNotEmpty(entrance.schemaLink) || !StringParser.isNotEmpty(entrance.schemaText)) {
            valid = false;
        }
        return valid;
    }

    /**
     * Every input may be null, and any missing piece becomes a null field rather than an error.
     * String values from params are produced with toString, so non-string values are stringified.
     * The seller id is read twice, once into the related-gid info and once into the product info,
     * and author_id is likewise read twice.
     */
    public static SimilarCacheData buildSimilarCacheData(String cacheKey, ProductPackStruct productStruct, String selectedSkuId, Map params) {
        Object firstSourcePageValue = params != null ? params.get("first_source_page") : null;
        String firstSourcePage = firstSourcePageValue != null ? firstSourcePageValue.toString() : null;
        Object enterFromInfoValue = params != null ? params.get("enter_from_info") : null;
        String enterFromInfo = enterFromInfoValue != null ? enterFromInfoValue.toString() : null;
        Object authorIdValue = params != null ? params.get("author_id") : null;
        String authorId = authorIdValue != null ? authorIdValue.toString() : null;
        SellerInfo sellerInfo = productStruct != null ? productStruct.sellerInfo : null;
        String gidSellerId = sellerInfo != null ? sellerInfo.sellerId : null;
        Object roomIdValue = params != null ? params.get("room_id") : null;
        String roomId = roomIdValue != null ? roomIdValue.toString() : null;
        Object videoIdValue = params != null ? params.get("video_id") : null;
        String videoId = videoIdValue != null ? videoIdValue.toString() : null;
        RelatedGidInfo gidInfo = new RelatedGidInfo(firstSourcePage, enterFromInfo, authorId, gidSellerId, roomId, videoId);
        SkuItem selectedSku = null;
        // The selected SKU is searched only when both the SKU id and the product are present. Its
        // real price then supplies the selected price value.
        if (selectedSkuId != null && productStruct != null) {
            selectedSku = SkuUtils.findSkuItem(productStruct, selectedSkuId);
        }
        String productId = productStruct != null ? productStruct.productId : null;
        List saleProps = productStruct != null ? productStruct.saleProps : null;
        SkuPrice skuPrice = selectedSku != null ? selectedSku.price : null;
        Price realPrice = skuPrice != null ? skuPrice.realPrice : null;
        String selectedSkuPriceVal = realPrice != null ? realPrice.getPriceVal() : null;
        ProductBase baseInfo = productStruct != null ? productStruct.baseInfo : null;
        ProductPrice priceInfo = baseInfo != null ? baseInfo.priceInfo : null;
        String currency = priceInfo != null ? priceInfo.currency : null;
        SellerInfo productSellerInfo = productStruct != null ? productStruct.sellerInfo : null;
        String sellerId = productSellerInfo != null ? productSellerInfo.sellerId : null;
        String minSkuPrice = priceInfo != null ? priceInfo.minSkuPrice : null;
        String maxSkuPrice = priceInfo != null ? priceInfo.maxSkuPrice : null;
        Object productAuthorIdValue = params != null ? params.get("author_id") : null;
        String productAuthorId = productAuthorIdValue != null ? productAuthorIdValue.toString() : null;
        // Currency and the min and max SKU prices come from the product's base price info, not
        // from the selected SKU. The trigger type is always LAST_PICTURE_SWIPE_LEFT.
        SimilarProdInfo prodInfo = new SimilarProdInfo(productId, null, saleProps, null, selectedSkuPriceVal, currency, sellerId, selectedSkuId, null, minSkuPrice, maxSkuPrice, productAuthorId, SimilarTriggerType.LAST_PICTURE_SWIPE_LEFT.getValue());
        RecommendParams recommendParams = new RecommendParams(gidInfo, prodInfo);
        ProductPrice productPrice = null;
        if (productStruct != null) {
            ProductBase productBase = productStruct.baseInfo;
            if (productBase != null) {
                productPrice = productBase.priceInfo;
            }
        }
        return new SimilarCacheData(cacheKey, recommendParams, productPrice);
    }

    /**
     * The route carries the cache key, a JSON copy of params, the PDP page type, and the product
     * and seller ids. Missing ids are sent as empty strings rather than omitted.
     */
    public static void openSimilarItems(Context context, String schema, String cacheKey, Map params, ProductPackStruct productStruct, SimilarCacheData similarCacheData) {
        Map routeParams = new LinkedHashMap();
        routeParams.put("cache_key", cacheKey);
        HashMap trackParams = new HashMap();
        if (params != null) {
            trackParams.putAll(params);
        }
        // This is put after the caller's params, so any previous_page the caller supplied is
        // overwritten with "product_detail".
        trackParams.put("previous_page", "product_detail");
        routeParams.put("track_params", JsonMapUtils.toJson(trackParams));
        routeParams.put("from_page", PageType.PDP.getValue());
        String productId = productStruct != null ? productStruct.productId : null;
        routeParams.put("product_id", productId != null ? productId : "");
        String sellerIdValue = "";
        if (productStruct != null) {
            SellerInfo sellerInfo = productStruct.sellerInfo;
            if (sellerInfo != null) {
                String sellerId = sellerInfo.sellerId;
                if (sellerId != null) {
                    sellerIdValue = sellerId;
                }
            }
        }
        routeParams.put("seller_id", sellerIdValue);
        if (similarCacheData != null) {
            // The cache data is serialized and stored on the context's tracker before the route
            // opens. When it is null, nothing is stored.
            TrackerFactory.forContext(context).putJson(JsonMapUtils.toJson(similarCacheData), "similar_items_recommendation_params");
        }
        SchemaRouter.buildRoute(context, schema, routeParams, false).open();
    }
}
