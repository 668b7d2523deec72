/*
 * Anchor filter for shop anchors. It delegates the visibility decision to the e-commerce anchor
 * service's settings object and creates a shopping-bag anchor view from the page context's
 * Context.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ShopAnchorHandler implements AnchorFilter3 {
  @Override
  public final boolean shouldShow(Aweme aweme, AnchorCommonStruct anchorCommonStruct, boolean z, int i) {
    // The service is fetched from ServiceManager on each call, and the int argument plays no part
    // in the result.
    return ServiceManager.get().getService(IECommerceAnchorService.class)
        .getAnchorSettings().canShow(aweme, anchorCommonStruct, z);
  }

  @Override
  public final ProgressFrameLayout createAnchorView(MusicPageContext musicPageContext) {
    return new ShoppingBagAnchorView(musicPageContext.getContext());
  }
}
