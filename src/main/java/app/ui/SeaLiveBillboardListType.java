/*
 * Gson type token that captures the generic type List of SeaLiveBillboard, so a JSON array can be
 * parsed into a typed list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard;

import java.util.List;

public final class SeaLiveBillboardListType extends TypeToken<List<? extends SeaLiveBillboard>> {
}
