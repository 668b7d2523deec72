/*
 * Binds a seller brand logo using a US seller style, with the size computed as 12 dp in pixels and
 * then scaled, and two pop-card icon image scenes.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo;

public final class SellerLogoBinder implements SellerLogoBinderApi {
   @Override
   public final void bindLogo(SellerBrandLogoView view, EnhancedBrandLogo logo) {
      view.bind(logo, new UsSellerBrandStyle(DimenUtils3.scaleDimension(DpConverter2.dpToPx(Integer.valueOf(12))), 3),
              ImageScene.LIVE_POP_CARD_ICON_SELLER_LOGO, ImageScene.LIVE_POP_CARD_ICON_BLUE_V);
   }
}
