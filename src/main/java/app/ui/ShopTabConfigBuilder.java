package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in ShopTabConfig's generics; declares no members of its own.
 */
public final class ShopTabConfigBuilder extends Message.Builder<ShopTabConfig, ShopTabConfigBuilder> {
}
