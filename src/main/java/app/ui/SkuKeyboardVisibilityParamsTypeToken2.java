/*
 * Second Gson TypeToken for SkuPanelStarter.SkuKeyboardVisibilityParams, reporting the same type
 * as SkuKeyboardVisibilityParamsTypeToken.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;

public final class SkuKeyboardVisibilityParamsTypeToken2 extends TypeToken<SkuPanelStarter.SkuKeyboardVisibilityParams> {
}
