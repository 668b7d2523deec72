/*
 * Converts a shop brand logo message into an enhanced brand logo model. Each of its five images is
 * mapped through toImage, and the seller name is passed through unchanged.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo;

import webcast.data.oec_msg.ShopBrandLogo;

public final class ShopBrandLogoMapper {
    public static final Image toImage(ImageModel imageModel) {
        // Only width, height, uri and urls are carried over, and every other Image argument is
        // null.
        return new Image(Integer.valueOf(imageModel.width), Integer.valueOf(imageModel.height), null, imageModel.getUri(), imageModel.getUrls(), null, null, null, null, null, null);
    }

    public static final EnhancedBrandLogo toBrandLogo(ShopBrandLogo logo) {
        Image topBrand;
        ImageModel sellerLogo = logo.sellerLogo;
        // Each absent image stays null rather than becoming an empty Image.
        Image seller = sellerLogo != null ? toImage(sellerLogo) : null;
        String sellerName = logo.sellerName;
        ImageModel blueVImage = logo.blueVImage;
        Image blueV = blueVImage != null ? toImage(blueVImage) : null;
        ImageModel darkBlueVImage = logo.darkBlueVImage;
        Image darkBlueV = darkBlueVImage != null ? toImage(darkBlueVImage) : null;
        ImageModel topBrandImage = logo.topBrandImage;
        if (topBrandImage != null) {
            topBrand = toImage(topBrandImage);
        } else {
            topBrand = null;
        }
        ImageModel darkTopBrandImage = logo.darkTopBrandImage;
        // The arguments are, in order: seller, seller name, blue V, dark blue V, top brand, and
        // dark top brand.
        return new EnhancedBrandLogo(seller, sellerName, blueV, darkBlueV, topBrand, darkTopBrandImage != null ? toImage(darkTopBrandImage) : null);
    }
}
