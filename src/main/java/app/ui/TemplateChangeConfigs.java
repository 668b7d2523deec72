/*
 * Static holder of one default TemplateChangeConfig, exposed under two names.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.TemplateChangeConfig;

public final class TemplateChangeConfigs {
    public static final TemplateChangeConfig DEFAULT_CONFIG = new TemplateChangeConfig(null, -1, null);
    public static final TemplateChangeConfigs INSTANCE = new TemplateChangeConfigs();
    /**
     * Declared after DEFAULT_CONFIG so static initialisation order gives it the same non-null
     * instance.
     */
    public static final TemplateChangeConfig FALLBACK_CONFIG = DEFAULT_CONFIG;
}
