/*
 * Sends an anole_spark_callback event for a Spark container callback, after first reporting an
 * error when the creative id or schema is missing.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class SparkCallbackReporter {

    /**
     * Report spark callback events.
     */
    public static void reportCallback(
            final SparkCallbackType type,
            final String componentType,
            final String schema,
            final AdHybridContainerOption optionBean,
            final SparkLoadStatus loadStatus
    ) {
        AdHybridDataModel hybridData = null;
        if (optionBean != null) {
            hybridData = optionBean.dataModel;
        }

        // The error report fires when the option, its data model or its creative id is absent or
        // empty, or when the schema is null or empty; the event is still sent afterwards.
        boolean check = (optionBean == null) || hybridData == null || hybridData.creativeId == null || hybridData.creativeId.length() == 0;
        if (check || schema == null || schema.length() == 0) {
            HashMap extra = new LinkedHashMap<>();
            // String.valueOf turns a null schema or creative id into the text null, so both keys
            // always carry a value.
            extra.put("schema", String.valueOf(schema));
            extra.put("component_type", componentType);
            extra.put("creative_id", String.valueOf(hybridData != null ? hybridData.creativeId : null));
            ErrorReporter22.reportError("onHybridSparkCallBack Exception", extra);
        }

        // The event falls back to an empty creative id, while logExtra and groupId may stay null.
        String creativeId = (hybridData == null || hybridData.creativeId == null) ? "" : hybridData.creativeId;
        String logExtra = hybridData != null ? hybridData.logExtra : null;
        String groupId = hybridData != null ? hybridData.groupId : null;

        AdEventBuilder2 builder = AdEventFactory2.create("anole_ad", "anole_spark_callback", creativeId, logExtra, groupId);
        builder.addParam(componentType, "component_type");
        builder.addParam(schema, "schema");
        builder.addParam(type, "type");
        // Without a load status, each flag is passed as null rather than false, so a missing
        // status can be told apart from a successful load.
        builder.addParam(loadStatus != null ? loadStatus.isLoadFailed : null, "is_load_failed");
        builder.addParam(loadStatus != null ? loadStatus.isHybridLoadStatusEmpty : null, "is_hybrid_load_status_empty");
        builder.addParam(loadStatus != null ? loadStatus.isSparkMixtureEmpty : null, "is_spark_mixture_empty");
        builder.addParam(loadStatus != null ? loadStatus.isViewEmpty : null, "is_view_empty");
        builder.send();
    }

    public static final int DEFAULT_CODE = 0;
}
