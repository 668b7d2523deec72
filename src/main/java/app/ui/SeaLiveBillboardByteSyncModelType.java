/*
 * Gson TypeToken subclass capturing SeaLiveBillboardByteSyncModel as a Type, used when the Kotlin
 * typeOf path is off.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveBillboardByteSyncModel;

public final class SeaLiveBillboardByteSyncModelType extends TypeToken<SeaLiveBillboardByteSyncModel> {
}
