/*
 * Wire message for a shop banner: an identity label number and its IdentityInfo4 data, a shop key,
 * a brand logo, a BannerStyle3 and brand info. Each field starts null, with empty unknown-field
 * bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShopBannerInfo extends Message<ShopBannerInfo, ShopBannerInfoBuilder> {
    /**
     * Its adapter class is StoreIdentityAdapter, which maps tags 1 to 6 onto these six fields.
     */
    public static final ProtoAdapter<ShopBannerInfo> ADAPTER = new StoreIdentityAdapter();
    public Integer store_identity_label;
    public IdentityInfo4 identity_label_data;
    public String shop_identity_key;
    public ImageInfo3 brand_logo;
    public BannerStyle3 banner_style;
    public BrandFlagMessage brand_info;

    public ShopBannerInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public ShopBannerInfoBuilder newBuilder() {
        return null;
    }
}
