package app.ui;

import com.ss.android.ugc.aweme.checkout.model.ShopifyCheckoutPrivacyConfig;

/**
 * Shared default checkout privacy config with all three Boolean flags false and a country code.
 */
public final class ShopifyCheckoutPrivacyDefaults {
   public static final ShopifyCheckoutPrivacyConfig DEFAULT_CONFIG = new ShopifyCheckoutPrivacyConfig(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, "US");
}
