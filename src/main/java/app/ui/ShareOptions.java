/*
 * Wire protobuf message that holds four Boolean flags: can_share, can_comment, can_forward and
 * can_show_comment. Each starts null, so an unset flag is distinct from false.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShareOptions extends Message<ShareOptions, ShareOptionsBuilder> {
   public static final ProtoAdapter<ShareOptions> ADAPTER;
   public Boolean can_comment;
   public Boolean can_forward;
   public Boolean can_share;
   public Boolean can_show_comment;

   static {
      // The constructor passes this adapter to super, so every ShareOptions shares it.
      ProtoAdapter adapter = new ShareSettingsAdapter();
      ADAPTER = adapter;
   }

   public ShareOptions() {
      super(ADAPTER, ByteString.EMPTY);
      this.can_share = null;
      this.can_comment = null;
      this.can_forward = null;
      this.can_show_comment = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public ShareOptionsBuilder newTypedBuilder() {
      return null;
   }
}
