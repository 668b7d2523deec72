/*
 * Supplier behind ApiSpringLimitHelper.springApiLimitConfigLazy. It returns the spring API limit
 * config from settings, or null after logging an exception, and computeRandomDelay treats null as
 * the 60 s default.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.global.config.settings.pojo.SpringApiLimitConfig;

import kotlin.jvm.functions.Function0;

public final class SpringApiLimitConfigSupplier extends _0mlQ implements Function0 {
    public SpringApiLimitConfigSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            SpringApiLimitConfig config = SettingsProvider.INSTANCE.settings.getSpringApiLimitConfig();
            return config;
        } catch (Exception e) {
            ViewUtils5.logException(e);
            return null;
        }
    }
}
