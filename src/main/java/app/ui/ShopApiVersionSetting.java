/*
 * Singleton string setting under key shop_api_version, with a null default and isEnabled always
 * false.
 */
package app.ui;

public final class ShopApiVersionSetting extends AbstractStringSetting {
    public static final ShopApiVersionSetting INSTANCE = new ShopApiVersionSetting();
    public static final String KEY = "shop_api_version";

    @Override
    public final String getKey() {
        return KEY;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
