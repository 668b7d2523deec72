/*
 * Gives access to a TabletsScanLoginModel held in SCAN_LOGIN_MODEL: its host, its url map, and
 * three entries of that map looked up by fixed keys.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.tablet.impl.experiment.TabletsScanLoginModel;

import java.util.Map;

public final class TabletUrlHolder {
    public static final n GSON = new n();
    public static final DeferredValue2 LAZY_VALUE = LazyFactory2.lazy(LambdaRegistry.get(101));
    public static final DeferredValue2 SCAN_LOGIN_MODEL = LazyFactory2.lazy(LambdaRegistry.get(100));

    /**
     * The keyed getters return an empty string instead of null when the key is missing; getHost
     * and getUrls pass on whatever the model returns.
     */
    public static String getEuTtpUrl() {
        String str = (String) ((TabletsScanLoginModel) SCAN_LOGIN_MODEL.getValue()).getUrls().get("eu-ttp");
        return str == null ? "" : str;
    }

    public static String getHost() {
        return ((TabletsScanLoginModel) SCAN_LOGIN_MODEL.getValue()).getHost();
    }

    public static String getRowUrl() {
        String str = (String) ((TabletsScanLoginModel) SCAN_LOGIN_MODEL.getValue()).getUrls().get("row");
        return str == null ? "" : str;
    }

    public static String getTtpUrl() {
        String str = (String) ((TabletsScanLoginModel) SCAN_LOGIN_MODEL.getValue()).getUrls().get("ttp");
        return str == null ? "" : str;
    }

    public static Map getUrls() {
        return ((TabletsScanLoginModel) SCAN_LOGIN_MODEL.getValue()).getUrls();
    }
}
