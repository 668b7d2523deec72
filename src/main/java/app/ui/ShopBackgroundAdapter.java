/*
 * Decodes ShopBackground messages, reading image as a nested ImageInfo3 under tag 1 and
 * shop_background_type as int32 under tag 2. encodedSize totals those fields plus unknown bytes,
 * for use in length prefixes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ShopBackgroundAdapter extends ProtoAdapter {
    public ShopBackgroundAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ShopBackground.class);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) {
    }

    @Override
    public final Object decode(ProtoReader reader) {
        ShopBackground message = new ShopBackground();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                // ImageInfo3's adapter consumes the whole nested message; a second tag 1 replaces
                // the first rather than merging with it.
                message.image = ImageInfo3.ADAPTER.decode(reader);
            }
            else if (tag == 2) {
                message.shop_background_type = ProtoAdapter.INT32.decode(reader);
            }
            else {
                // Any other tag is read and discarded.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return message;
    }

    @Override
    public final int encodedSize(Object obj) {
        ShopBackground message = (ShopBackground) obj;
        // Example: a 6-byte image and type 2 give (1 + 1 + 6) + 2 = 10 bytes.
        return message.unknownFields().size()
                + ImageInfo3.ADAPTER.encodedSizeWithTag(1, message.image)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, message.shop_background_type);
    }
}
