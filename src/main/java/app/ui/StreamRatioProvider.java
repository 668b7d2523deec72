/*
 * Serves the five ratio values of DeviceScore, read lazily from the host app's bundle provider and
 * cached. Each getter returns its cached value when it is positive. Otherwise it calls loadRatios,
 * which reads all five keys at once and overwrites every field whose value comes back as a Float.
 * putValues sends string pairs the other way, through the same provider lookup by app id.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.HashMap;

/**
 * 推流参数比例提供者。
 * <p>
 * 比例值从宿主的 BundleValueProvider 读取后缓存，未读取到时保持 -1。
 */
public final class StreamRatioProvider implements DeviceScore {
    /**
     * -1 means not loaded; any value at or below 0 makes the getter reload on each call.
     */
    public float lowRatio = -1.0F;

    public float midRatio = -1.0F;

    public float highRatio = -1.0F;

    public float ultraRatio = -1.0F;

    public float topRatio = -1.0F;

    /**
     * 获取低等级比例。
     */
    @Override
    public final float getLowRatio() {
        // Example: while the host supplies nothing, lowRatio stays -1 and every call repeats the
        // whole lookup.
        if (this.lowRatio > 0) {
            return this.lowRatio;
        }
        loadRatios();
        return this.lowRatio;
    }

    /**
     * 获取中等级比例。
     */
    @Override
    public final float getMidRatio() {
        if (this.midRatio > 0) {
            return this.midRatio;
        }
        loadRatios();
        return this.midRatio;
    }

    /**
     * 获取高等级比例。
     */
    @Override
    public final float getHighRatio() {
        if (this.highRatio > 0) {
            return this.highRatio;
        }
        loadRatios();
        return this.highRatio;
    }

    /**
     * 获取超高等级比例。
     */
    @Override
    public final float getUltraRatio() {
        if (this.ultraRatio > 0) {
            return this.ultraRatio;
        }
        loadRatios();
        return this.ultraRatio;
    }

    /**
     * 获取顶级比例。
     */
    @Override
    public final float getTopRatio() {
        if (this.topRatio > 0) {
            return this.topRatio;
        }
        loadRatios();
        return this.topRatio;
    }

    /**
     * 通过当前 app 的 BundleValueProvider 填充 Bundle，读出五个比例值；值为 Float 时才写入。
     */
    public final void loadRatios() {
        // The provider is looked up in the registry by the host's app id on every load.
        String appId = ServiceLocator26.get(IHostAppContext.class).appId();

        BundleValueProvider bundleValueProvider = BundleProviderRegistry.getInstance()
                .getProvider(appId);
        BundleKey ultraKey = BundleKey.ULTRA_RATIO;
        BundleKey highKey = BundleKey.HIGH_RATIO;
        BundleKey topKey = BundleKey.TOP_RATIO;
        BundleKey lowKey = BundleKey.LOW_RATIO;
        BundleKey midKey = BundleKey.MID_RATIO;
        // All five keys are requested in one fillBundle call, so one getter's miss refreshes the
        // other four fields too.
        BundleKey[] keys = {ultraKey, highKey, topKey, lowKey, midKey};

        Bundle bundle = new Bundle();
        // Without a provider the bundle stays empty, every read below yields null and no field
        // changes.
        if (bundleValueProvider != null) {
            bundleValueProvider.fillBundle(keys, bundle);
        }

        Object value;
        String keyName = ultraKey.key;
        // Read errors, OutOfMemoryError included, count as a missing value instead of ending the
        // load.
        try {
            value = bundle.get(keyName);
        } catch (Exception e) {
            value = null;
        } catch (OutOfMemoryError e) {
            value = null;
        }

        // Only a boxed Float is accepted; a Double or Integer under the same key leaves the field
        // unchanged.
        if (value instanceof Float) {
            this.ultraRatio = ((Number)value).floatValue();
        }

        keyName = highKey.key;
        try {
            value = bundle.get(keyName);
        } catch (Exception e) {
            value = null;
        } catch (OutOfMemoryError e) {
            value = null;
        }

        if (value instanceof Float) {
            this.highRatio = ((Number)value).floatValue();
        }

        keyName = topKey.key;
        try {
            value = bundle.get(keyName);
        } catch (Exception e) {
            value = null;
        } catch (OutOfMemoryError e) {
            value = null;
        }

        if (value instanceof Float) {
            this.topRatio = ((Number)value).floatValue();
        }

        keyName = lowKey.key;
        try {
            value = bundle.get(keyName);
        } catch (Exception e) {
            value = null;
        } catch (OutOfMemoryError e) {
            value = null;
        }

        if (value instanceof Float) {
            this.lowRatio = ((Number)value).floatValue();
        }

        keyName = midKey.key;
        try {
            value = bundle.get(keyName);
        } catch (Exception e) {
            value = null;
        } catch (OutOfMemoryError e) {
            value = null;
        }

        if (value instanceof Float) {
            this.midRatio = ((Number)value).floatValue();
        }

    }

    /**
     * 通过当前 app 的 BundleValueProvider 写入参数。
     */
    @Override
    public final void putValues(HashMap<String, String> values) {
        // Uses the same app-id lookup as loadRatios; without a provider the values are dropped.
        String appId = ServiceLocator26.get(IHostAppContext.class).appId();

        BundleValueProvider bundleValueProvider = BundleProviderRegistry.getInstance().getProvider(appId);

        if (bundleValueProvider != null) {
            bundleValueProvider.putValues(values);
        }
    }
}
