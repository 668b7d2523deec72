/*
 * Extension whose parameters give a fixed bid, an ab_info map with iab_type spark, and the ad's
 * first page.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class SparkParamsProvider extends ExtensionBase {
    public final AdWebModel adModel;
    public final String iabType = "spark";

    public SparkParamsProvider(AdWebModel adModel, ExtensionSource source, MonitorProvider monitorProvider) {
        super(source, monitorProvider);
        this.adModel = adModel;
    }

    @Override
    public final Map<String, Object> buildParams() {
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair<>("bid", "tt_hybrid_commerce");
        pairArr[1] = new Pair<>("ab_info", MapHelpers.mapOfPair(new Pair<>("iab_type", this.iabType)));
        // adModel must not be null here, or building the map throws.
        pairArr[2] = new Pair<>("first_page", this.adModel.getFirstPage());
        return MapUtilsKt.mapOfPairs(pairArr);
    }
}
