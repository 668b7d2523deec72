/*
 * Singleton string setting under key shop_lynx_schema, with a null default and isEnabled always
 * false.
 */
package app.ui;

public final class ShopLynxSchemaSetting extends AbstractStringSetting {
    public static final ShopLynxSchemaSetting INSTANCE = new ShopLynxSchemaSetting();
    public static final String KEY = "shop_lynx_schema";

    @Override
    public final String getKey() {
        return KEY;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
