/*
 * An immutable snapshot of a SKU card's display data, copied field by field from a
 * SkuCardStateBuilder at construction. Later changes to the builder's fields do not reach a built
 * state, but the objects it refers to, such as the price info, are shared, not copied.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardStyleInfo;

public final class SkuCardState {
   public final ProductInfoPack header;
   public final boolean enabled;
   public final String tag;
   public final Integer badgeCount;
   public final String title;
   public final String subtitle;
   public final PriceInfo priceInfo;
   public final OspEnterParams action;
   public final SkuCardStyleInfo styleInfo;

   public SkuCardState(SkuCardStateBuilder builder) {
      this.header = builder.header;
      this.enabled = builder.enabled;
      this.tag = builder.tag;
      this.badgeCount = builder.badgeCount;
      this.title = builder.title;
      this.subtitle = builder.subtitle;
      this.priceInfo = builder.priceInfo;
      this.action = builder.action;
      this.styleInfo = builder.styleInfo;
   }
}
