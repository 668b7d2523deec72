/*
 * Shows or hides a seller logo. A null logo hides the view; otherwise the style handler binds the
 * logo and the view is made visible, and each change is passed to the visibility helper.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo;

public final class SellerLogoPresenter extends StyledPresenter {
   public SellerLogoPresenter(SellerBrandLogoView view) {
      super(view, "seller_logo");
   }

   @Override
   public final PriceStyleMarker createStyleHandler() {
      return new SellerLogoBinder();
   }

   public final void bindLogo(EnhancedBrandLogo logo) {
      if(logo == null) {
         // 8 is View.GONE, so a missing logo also gives up the view's layout space.
         View view = this.view;
         int visibility = view.getVisibility();
         view.setVisibility(8);
         // report the change from the previous visibility
         ViewVisibilityHelper.onVisibilityChanged(visibility, 8, view);
         return;
      }
      ((SellerLogoBinderApi)this.getStyleHandler()).bindLogo((SellerBrandLogoView)this.view, logo);
      View view = this.view;
      int visibility = view.getVisibility();
      // 0 is View.VISIBLE, so the helper sees a transition such as GONE to VISIBLE.
      view.setVisibility(0);
      ViewVisibilityHelper.onVisibilityChanged(visibility, 0, view);
   }
}
