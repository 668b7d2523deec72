/*
 * Provides a default ScalpelPerfConfigItem whose two values are both Long.MAX_VALUE.
 */
package app.ui;

import com.bytedance.libcore.perfconfig.ScalpelPerfConfigItem;

public final class ScalpelPerfConfigHolder {
    public static final ScalpelPerfConfigItem defaultPerfConfigItem = new ScalpelPerfConfigItem(Long.MAX_VALUE, Long.MAX_VALUE);
}
