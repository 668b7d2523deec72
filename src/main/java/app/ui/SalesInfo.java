/*
 * Wire protobuf message for sales information: a rich text, a specification schema string and a
 * second rich-text form, sized and decoded through SalesInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SalesInfo extends Message<SalesInfo, SalesInfoBuilder> {
    public static final ProtoAdapter<SalesInfo> ADAPTER = new SalesInfoAdapter();
    public String sales_specification_schema;
    public LinkRichTextProto sales_text;
    public TemplateText2 sales_text_ec_richtext;

    @Override // com.squareup.wire.Message
    public SalesInfoBuilder newBuilder() {
        return null;
    }

    public SalesInfo() {
        // Passing ByteString.EMPTY means a new instance carries no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }
}
