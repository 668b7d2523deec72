/*
 * Builds logging params for template-backed payments. It starts with the payment report fields,
 * adds buildParams for the given key, then merchant_id from the app id and relation_type from the
 * room owner's follow status, with later entries replacing earlier ones.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class TemplateLogParams extends BasePaymentParams implements PaymentInfo2 {
    public TemplateLogParams(WeakReference weakReference, long j, long j2, long j3, String str) {
        super(weakReference, j, j2, j3, str);
    }

    public final Map<String, String> getRequestParams(RequestKey2 requestKey2) {
        Map<String, String> buildPaymentParams = PaymentReportHelper.buildPaymentParams(this);
        buildPaymentParams.putAll(buildParams(requestKey2));
        Map<String, String> m = new LinkedHashMap();
        // Casts this to CourseTemplateFetchData, so any other subclass throws ClassCastException
        // here.
        m.put("merchant_id", ((CourseTemplateFetchData) this).getAppId());
        m.put("relation_type", String.valueOf(CourseTemplateFetchData.getOwnerFollowStatus()));
        buildPaymentParams.putAll(m);
        return buildPaymentParams;
    }
}
