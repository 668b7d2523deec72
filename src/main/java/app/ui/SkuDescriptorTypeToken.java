package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.SkuDescriptor;

/**
 * Gson type token so the generic type SkuDescriptor can be resolved at runtime.
 */
public final class SkuDescriptorTypeToken extends TypeToken<SkuDescriptor> {
}
