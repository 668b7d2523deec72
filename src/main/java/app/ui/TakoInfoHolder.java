/*
 * Holds one info model, fetched once from ComplianceCheck2 when the class initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.experiment.TakoInfoModel;

public final class TakoInfoHolder {
    public static final TakoInfoModel INFO_MODEL;

    static {
        Object obj = TakoInfoHolder.INFO_MODEL;
        INFO_MODEL = ComplianceCheck2.getTakoInfoModel();
    }
}
