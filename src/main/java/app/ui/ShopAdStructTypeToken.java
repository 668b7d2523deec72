/*
 * Gson type token capturing ShopAdStruct for generic-aware JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commerce.model.ShopAdStruct;

public final class ShopAdStructTypeToken extends TypeToken<ShopAdStruct> {
}
