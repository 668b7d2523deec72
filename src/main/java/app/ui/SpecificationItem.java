/*
 * Wire protobuf message that holds name, value and da_info strings plus a nested
 * SpecificationLink2. All start null, so an unset string is distinct from an empty one.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SpecificationItem extends Message<SpecificationItem, SpecificationItemBuilder> {
   public static final ProtoAdapter<SpecificationItem> ADAPTER;
   public String da_info;
   public String name;
   public SpecificationLink2 specification_link;
   public String value;

   static {
      // The constructor passes this shared adapter to super for every SpecificationItem.
      ProtoAdapter adapter = new SpecificationItemAdapter();
      ADAPTER = adapter;
   }

   public SpecificationItem() {
      super(ADAPTER, ByteString.EMPTY);
      this.specification_link = null;
      this.name = null;
      this.value = null;
      this.da_info = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public SpecificationItemBuilder newTypedBuilder() {
      return null;
   }
}
