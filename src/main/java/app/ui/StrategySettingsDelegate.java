/*
 * Settings delegate that reads raw values from SearchConfigProvider and converts them to the
 * requested type. Each typed getter returns a value already of the matching Java type as is,
 * otherwise converts it through the matching method on q, and falls back to the caller's default
 * when the value is absent, of another type, or conversion throws. getSettingsJsonValue behaves
 * the same but falls back to null.
 */
package app.ui;

import com.google.gson.q;
import com.tiktok.strategycenter.settings.ISettingsManagerDelegate;
import com.tiktok.strategycenter.settings.SettingsManager;

public final class StrategySettingsDelegate implements ISettingsManagerDelegate {
    public static final StrategySettingsDelegate INSTANCE = new StrategySettingsDelegate();

    // Registers this delegate with the strategy center when the class loads.
    static {
        ISettingsManagerDelegate.Companion.getClass();
        SettingsManager.INSTANCE.setInstance$ttm_strategy_center_release(INSTANCE);
    }

    @Override
    public final String getSettingsJsonValue(String key) {
        // Only this getter passes true as the second argument to getRawValue; each typed getter
        // below passes false.
        Object value = SearchConfigProvider.getInstance().getRawValue(key, true);
        // A raw String is returned as is, with no check that it holds valid JSON.
        if (value instanceof String) {
            return (String) value;
        }
        try {
            if (value instanceof q) {
                return ((q) value).LJIJ();
            }
            // Null and any other type yield null here rather than a default.
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final boolean getSettingsBoolean(String key, boolean defaultValue) {
        Object value = SearchConfigProvider.getInstance().getRawValue(key, false);
        // A Boolean is unboxed directly; a raw value that is neither a Boolean nor a q returns
        // defaultValue.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        try {
            if (value instanceof q) {
                // A failure inside LJ is caught below and also yields defaultValue.
                return ((q) value).LJ();
            }
            return defaultValue;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    @Override
    public final double getSettingsDouble(String key, double defaultValue) {
        Object value = SearchConfigProvider.getInstance().getRawValue(key, false);
        if (value instanceof Number) {
            // Any Number subtype is accepted: an Integer 3 comes back as 3.0.
            return ((Number) value).doubleValue();
        }
        try {
            if (value instanceof q) {
                return ((q) value).LJIIIZ();
            }
            return defaultValue;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    @Override
    public final float getSettingsFloat(String key, float defaultValue) {
        Object value = SearchConfigProvider.getInstance().getRawValue(key, false);
        if (value instanceof Number) {
            // A Double narrows to the nearest float, so 0.1 becomes 0.1f and a value such as 1e40
            // becomes Float.POSITIVE_INFINITY.
            return ((Number) value).floatValue();
        }
        try {
            if (value instanceof q) {
                return ((q) value).LJIIJ();
            }
            return defaultValue;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    @Override
    public final int getSettingsInt(String key, int defaultValue) {
        Object value = SearchConfigProvider.getInstance().getRawValue(key, false);
        if (value instanceof Number) {
            // A Double 2.9 truncates to 2, and a Long above Integer.MAX_VALUE keeps only its low
            // 32 bits.
            return ((Number) value).intValue();
        }
        try {
            if (value instanceof q) {
                return ((q) value).LJIIJJI();
            }
            return defaultValue;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    @Override
    public final long getSettingsLong(String key, long defaultValue) {
        Object value = SearchConfigProvider.getInstance().getRawValue(key, false);
        if (value instanceof Number) {
            // Fractional numbers truncate toward zero: a Double 1.5 becomes 1 and -1.5 becomes -1.
            return ((Number) value).longValue();
        }
        try {
            if (value instanceof q) {
                return ((q) value).LJIILL();
            }
            return defaultValue;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    @Override
    public final String getSettingsString(String key, String defaultValue) {
        Object value = SearchConfigProvider.getInstance().getRawValue(key, false);
        // Only an actual String is returned directly; other values are returned only through the q
        // conversion, else defaultValue.
        if (value instanceof String) {
            return (String) value;
        }
        try {
            if (value instanceof q) {
                // Same LJIJ conversion as getSettingsJsonValue; the two differ only in the
                // getRawValue flag and the fallback value.
                return ((q) value).LJIJ();
            }
            return defaultValue;
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
