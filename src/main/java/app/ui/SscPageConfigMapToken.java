/*
 * Gson TypeToken subclass that captures Map<String, ? extends SSCPageConfig> so the generic map
 * type is available at runtime for deserialisation.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.hybridkit.ssc.model.SSCPageConfig;

import java.util.Map;

public final class SscPageConfigMapToken extends TypeToken<Map<String, ? extends SSCPageConfig>> {
}
