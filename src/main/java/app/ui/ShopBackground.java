/*
 * Message pairing an optional ImageInfo3 image with an optional int32 shop_background_type,
 * converted through ShopBackgroundAdapter held in ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShopBackground extends Message<ShopBackground, ShopBackgroundBuilder> {
    public static final ProtoAdapter<ShopBackground> ADAPTER = new ShopBackgroundAdapter();

    /**
     * Nested message under tag 1; null when the bytes lack it.
     */
    public ImageInfo3 image;
    public Integer shop_background_type;

    public ShopBackground() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public ShopBackgroundBuilder newTypedBuilder() {
        return null;
    }
}
