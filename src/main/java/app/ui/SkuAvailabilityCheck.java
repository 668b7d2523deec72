/*
 * True when the log params have a start time and either no source or a non-anchor source; a null
 * start time always gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SkuAvailabilityCheck extends BaseLambda implements Function0<Boolean> {
    public final AudiencePageLogParams skuInfo;

    public SkuAvailabilityCheck(AudiencePageLogParams skuInfo) {
        super(0);
        this.skuInfo = skuInfo;
    }

    @Override
    public final Boolean invoke() {
        if (skuInfo.startTime == null )  return false;
        PcsServiceBioSource source = skuInfo.source;
        // Example: a start time is set and the source is null, so the result is true.
        return source == null || !source.isAnchor;
    }
}
