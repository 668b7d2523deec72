/*
 * Wire protobuf message of five schema strings, for address edit, address list, pudo edit, popup
 * and buy now, each null until set; SchemaConfig2Adapter handles its encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SchemaConfig2 extends Message<SchemaConfig2, SchemaConfig2Builder> {
  public static final ProtoAdapter<SchemaConfig2> ADAPTER = new SchemaConfig2Adapter();

  public String address_edit_schema;

  public String address_list_schema;

  public String pudo_edit_schema;

  public String popup_schema;

  public String buy_now_schema;

  public SchemaConfig2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public SchemaConfig2Builder newBuilder() {
    return null;
  }
}
