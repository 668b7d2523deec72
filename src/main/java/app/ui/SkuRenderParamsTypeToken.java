/*
 * Gson TypeToken subclass that reports SkuPanelStarter.SkuRenderParams as its type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;

public final class SkuRenderParamsTypeToken extends TypeToken<SkuPanelStarter.SkuRenderParams> {
}
