/*
 * Decodes ShopBannerInfo from protobuf bytes and computes its encoded size. decode tests each tag
 * against 1 to 6 and stores an int32, an IdentityInfo4, a string, an ImageInfo3, a BannerStyle3 or
 * a BrandFlagMessage. Nested messages are decoded by their own ADAPTER. encodedSize adds the
 * tagged size of all six fields to the unknown-field bytes, using the same tag numbers as decode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StoreIdentityAdapter extends ProtoAdapter {

    public StoreIdentityAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ShopBannerInfo.class);
    }

    @Override
    public final Object decode(ProtoReader reader) {
        ShopBannerInfo shopBannerInfo = new ShopBannerInfo();
        // The token from beginMessage must reach endMessage so the reader's limits for this nested
        // message are closed off.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 ends this message and returns the object with whichever fields were present.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return shopBannerInfo;
            } else if (nextTag == 1) {
                // Tag 1 is a varint int32; a later tag 1 replaces this value.
                shopBannerInfo.store_identity_label = ProtoAdapter.INT32.decode(reader);
            } else if (nextTag == 2) {
                // Tag 2 delegates to IdentityInfo4's adapter, which reads its own length-delimited
                // body.
                shopBannerInfo.identity_label_data = IdentityInfo4.ADAPTER.decode(reader);
            } else if (nextTag == 3) {
                shopBannerInfo.shop_identity_key = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 4) {
                shopBannerInfo.brand_logo = ImageInfo3.ADAPTER.decode(reader);
            } else if (nextTag == 5) {
                shopBannerInfo.banner_style = BannerStyle3.ADAPTER.decode(reader);
            } else if (nextTag != 6) {
                // The unknown field's value is decoded by wire encoding and discarded, so
                // unknownFields stays empty.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                shopBannerInfo.brand_info = BrandFlagMessage.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        ShopBannerInfo shopBannerInfo = (ShopBannerInfo) obj;
        // Addition order does not matter. For example, store_identity_label 3 adds 2 bytes,
        // shop_identity_key "xyz" adds 5, and each null nested message adds 0, giving 7 for a
        // decoded object holding only those two fields.
        return BrandFlagMessage.ADAPTER.encodedSizeWithTag(6, shopBannerInfo.brand_info) + shopBannerInfo.unknownFields().size() + BannerStyle3.ADAPTER.encodedSizeWithTag(5, shopBannerInfo.banner_style) + ImageInfo3.ADAPTER.encodedSizeWithTag(4, shopBannerInfo.brand_logo) + ProtoAdapter.STRING.encodedSizeWithTag(3, shopBannerInfo.shop_identity_key) + IdentityInfo4.ADAPTER.encodedSizeWithTag(2, shopBannerInfo.identity_label_data) + ProtoAdapter.INT32.encodedSizeWithTag(1, shopBannerInfo.store_identity_label);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
