/*
 * Picks the single-SKU scale once, when the class loads: 0.73 when the setting is on, otherwise
 * 0.6.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServicePlusSingleSkuEnableSetting;

public final class ServicePlusScaleConfig {
    public static final float singleSkuScale = LivePcsServicePlusSingleSkuEnableSetting.INSTANCE.getValue() ? 0.73f : 0.6f;
}
