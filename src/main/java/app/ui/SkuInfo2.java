/*
 * Wire protobuf message for one entry: sku_id, sku_name, sale_props_str and product_id strings
 * plus a nested ImageInfo3. ComboInfoAdapter decodes each tag 3 of a ComboInfo through this
 * ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SkuInfo2 extends Message<SkuInfo2, SkuInfoBuilder> {
   public static final ProtoAdapter<SkuInfo2> ADAPTER;
   public String product_id;
   public String sale_props_str;
   public String sku_id;
   public ImageInfo3 sku_image;
   public String sku_name;

   static {
      // The constructor passes this adapter to super, so it must be assigned before any instance
      // exists.
      ProtoAdapter adapter = new SkuInfoAdapter2();
      ADAPTER = adapter;
   }

   public SkuInfo2() {
      super(ADAPTER, ByteString.EMPTY);
      this.sku_id = null;
      this.sku_name = null;
      this.sale_props_str = null;
      this.product_id = null;
      this.sku_image = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public SkuInfoBuilder newTypedBuilder() {
      return null;
   }
}
