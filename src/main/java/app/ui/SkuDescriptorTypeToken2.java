/*
 * Gson TypeToken that captures the SkuDescriptor type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.SkuDescriptor;

public final class SkuDescriptorTypeToken2 extends TypeToken<SkuDescriptor> {
}
