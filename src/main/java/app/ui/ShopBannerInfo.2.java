/*
 * Wire protobuf message grouping a banner style, brand info and logo, identity label data, a shop
 * identity key and a numeric identity label.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShopBannerInfo extends Message<ShopBannerInfo, ShopBannerInfoBuilder> {
    /**
     * The adapter is a StoreIdentityAdapter, which the constructor hands to Message.
     */
    public static final ProtoAdapter<ShopBannerInfo> ADAPTER = new StoreIdentityAdapter();
    public BannerStyle3 banner_style;
    public BrandFlagMessage brand_info;
    public ImageInfo3 brand_logo;
    public IdentityInfo4 identity_label_data;
    public String shop_identity_key;
    /**
     * This is a boxed Integer, so an absent value can be null rather than 0.
     */
    public Integer store_identity_label;

    @Override // com.squareup.wire.Message
    public ShopBannerInfoBuilder newBuilder() {
        return null;
    }

    public ShopBannerInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
