/*
 * Supplies the device region lowercased with Locale.ROOT and passed through NameSanitizer; when
 * sanitizing yields null, the fixed string pns-null is returned instead, so the result is never
 * null.
 */
package app.ui;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class SanitizedChannelSupplier extends LambdaBase<Object>
        implements Function0<Object> {

    public SanitizedChannelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String sanitizeForInnerMetric = NameSanitizer.sanitize(DeviceInfo6.getRegion().toLowerCase(Locale.ROOT));
        if (sanitizeForInnerMetric == null) {
            sanitizeForInnerMetric = "pns-null";
        }
        return sanitizeForInnerMetric;
    }

}
