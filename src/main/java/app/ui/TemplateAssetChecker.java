/*
 * Recognises template assets by their raw asset type number.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetType;

public final class TemplateAssetChecker {
    public static final boolean isTemplateAsset(Asset m) {
        // True only for PUGC_TEMPLATE or AI_ALIVE_TEMPLATE; any other type, including unknown
        // numbers, gives false.
        return m.getAsset_type() == AssetType.PUGC_TEMPLATE.getValue()
            || m.getAsset_type() == AssetType.AI_ALIVE_TEMPLATE.getValue();
    }
}
