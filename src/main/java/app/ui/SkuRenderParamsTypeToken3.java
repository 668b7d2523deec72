/*
 * Third Gson TypeToken for SkuPanelStarter.SkuRenderParams, reporting the same type as the other
 * two.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;

public final class SkuRenderParamsTypeToken3 extends TypeToken<SkuPanelStarter.SkuRenderParams> {
}
