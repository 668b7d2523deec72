/*
 * Wire protobuf message with an Integer sku common text type, a desc string and a toast string,
 * serialized by the static SkuCommonText2Adapter instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SkuCommonText2 extends Message<SkuCommonText2, SkuCommonText2Builder> {
  public static final ProtoAdapter<SkuCommonText2> ADAPTER = new SkuCommonText2Adapter();

  public Integer sku_common_text_type;

  public String desc;

  public String toast;

  public SkuCommonText2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public SkuCommonText2Builder newBuilder() {
    return null;
  }
}
