/*
 * Gson TypeToken subclass capturing SkuPanelStarter.SkuKeyboardVisibilityParams as its reported
 * type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;

public final class SkuKeyboardVisibilityParamsTypeToken extends TypeToken<SkuPanelStarter.SkuKeyboardVisibilityParams> {
}
