/*
 * Wire protobuf message pairing a selling_points String with a nested TextWithLink selling_tag;
 * SellingInfoAdapter handles its wire form, and the constructor starts it with empty unknown
 * fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SellingInfo extends Message<SellingInfo, SellingInfoBuilder> {
    public static final ProtoAdapter<SellingInfo> ADAPTER = new SellingInfoAdapter();
    public String selling_points;
    public TextWithLink selling_tag;

    public SellingInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public SellingInfoBuilder newTypedBuilder() {
        return null;
    }
}
