/*
 * Maps a product pack's seller and brand data into a ShopPerformanceItem, reading each nested
 * field null-safely.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrandInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;

import java.util.List;

public final class SellerInfoMapper {
    public static final ShopPerformanceItem toShopPerformanceItem(ProductPackStruct productPackStruct) {
        String str;
        String str2;
        List list;
        List list2;
        // The pack itself must be non-null. A missing sellerInfo nulls the seller id, rating,
        // detail infos and shop performance, while brand labels still come from brandInfo. For
        // example, brandInfo present and sellerInfo null give (null, null, labels, null, null).
        SellerInfo sellerInfo = productPackStruct.sellerInfo;
        if (sellerInfo != null) {
            str = sellerInfo.sellerId;
            str2 = sellerInfo.rating;
        } else {
            str = null;
            str2 = null;
        }
        BrandInfo brandInfo = productPackStruct.brandInfo;
        if (brandInfo != null) {
            list = brandInfo.brandLabels;
        } else {
            list = null;
        }
        if (sellerInfo != null) {
            list2 = sellerInfo.sellerDetailInfos;
        } else {
            list2 = null;
        }
        return new ShopPerformanceItem(str, str2, list, list2, sellerInfo != null ? sellerInfo.shopPerformance : null);
    }
}
