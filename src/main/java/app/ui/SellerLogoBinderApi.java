/*
 * Contract for binding an enhanced brand logo into a seller brand logo view.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo;

public interface SellerLogoBinderApi extends PriceStyleMarker<Object> {
   void bindLogo(SellerBrandLogoView view, EnhancedBrandLogo logo);
}
