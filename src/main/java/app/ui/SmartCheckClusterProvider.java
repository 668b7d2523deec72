/*
 * Returns the ecom_smartcheck_cluster_key settings model, read on each call, or DEFAULT_CLUSTER
 * when the lookup yields null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.smartcheck.core.SmartCheckClusterData;

import java.util.LinkedHashMap;

public final class SmartCheckClusterProvider {
    /**
     * Fallback built with false and an empty ordered map. This one instance is shared by every
     * caller that falls back.
     */
    public static final SmartCheckClusterData DEFAULT_CLUSTER = new SmartCheckClusterData(false, new LinkedHashMap());

    public static final SmartCheckClusterData getClusterData() {
        SmartCheckClusterData smartCheckClusterData = DEFAULT_CLUSTER;
        SmartCheckClusterData smartCheckClusterData2 = (SmartCheckClusterData) SettingsManager.getInstance().getValue("ecom_smartcheck_cluster_key", SmartCheckClusterData.class, smartCheckClusterData);
        return smartCheckClusterData2 != null ? smartCheckClusterData2 : smartCheckClusterData;
    }
}
