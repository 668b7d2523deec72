/*
 * Gson type token that captures ShopConfigData for generic-aware deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mall.bean.ShopConfigData;

public final class ShopConfigTypeToken extends TypeToken<ShopConfigData> {
}
