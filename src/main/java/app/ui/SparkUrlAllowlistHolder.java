/*
 * Holds one shared default EcUgSparkUrlAllowlistModel, built once at class load from fixed
 * constructor arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.deeplink.bean.EcUgSparkUrlAllowlistModel;

public final class SparkUrlAllowlistHolder {
    public static final EcUgSparkUrlAllowlistModel defaultAllowlist =
            new EcUgSparkUrlAllowlistModel(false, false, null, null, null, 31, null);
}
