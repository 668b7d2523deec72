/*
 * A mutable holder for SKU card fields. The tag is fixed at construction; the other fields are set
 * directly before the builder is passed to SkuCardState.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardStyleInfo;

public final class SkuCardStateBuilder {
   public ProductInfoPack header;
   public boolean enabled;
   public Integer badgeCount;
   public String title;
   public String subtitle;
   public PriceInfo priceInfo;
   public OspEnterParams action;
   public SkuCardStyleInfo styleInfo;
   public final String tag;

   public SkuCardStateBuilder(String tag) {
      this.tag = tag;
   }
}
