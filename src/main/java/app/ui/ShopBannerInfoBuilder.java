/*
 * Wire builder type associated with ShopBannerInfo through Message.Builder's type parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShopBannerInfoBuilder extends Message.Builder<ShopBannerInfo, ShopBannerInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public ShopBannerInfo build() {
        return null;
    }
}
