/*
 * Captures SkuPanelStarter.SkuOperationParams as a Gson TypeToken for resolving the type at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;

public final class SkuOperationParamsTypeToken extends TypeToken<SkuPanelStarter.SkuOperationParams> {}
