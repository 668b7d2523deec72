/*
 * When the Lynx view reports timing setup, this client builds one ecosystem_lynx_template_bundle
 * event for its schema: elapsed time since construction, a cache-hit category, whether the
 * template was predecoded or code-cached, several constant flags and any entries from the metrics
 * map. Nothing is reported when the schema is null.
 */
package app.ui;

import com.zenlafen.tasm.LynxViewClient;
import com.ss.android.ugc.aweme.IEcosystemService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Map;

/**
 * SchemaTimingClient — LynxView 生命周期
 * {@code onTimingSetup} 回调实现，上报模板时序指标。
 */
public final class SchemaTimingClient extends LynxViewClient {
    public final long startTimeMillis;
    public final String schema;
    public final String bizTag;

    public SchemaTimingClient(String schema, long startTimeMillis, String bizTag) {
        this.startTimeMillis = startTimeMillis;
        this.schema = schema;
        this.bizTag = bizTag;
    }

    @Override // com.zenlafen.tasm.LynxViewClient
    public final void onTimingSetup(Map<String, ? extends Object> timings) {
        BundleMetricsReporter reporter = BundleMetricsReporter.INSTANCE;
        // Measured at callback time, e.g. a start of 2000 and a callback at 2350 give 350.
        long duration = System.currentTimeMillis() - this.startTimeMillis;
        String schema = this.schema;
        String bizTag = this.bizTag;
        Object obj2 = timings != null ? timings.get("metrics") : null;
        // A metrics value that is not a Map is dropped as null.
        Map map = (Map) (obj2 instanceof Map ? obj2 : null);
        reporter.getClass();
        if (schema == null) {
            return;
        }
        IEcosystemService ecosystemService = (IEcosystemService) ServiceManager.get().getService(IEcosystemService.class);
        Map<String, Boolean> predecodedBinariesMap = ecosystemService.getPredecodedTemplates();
        Map<String, Boolean> bundleReferenceMap = ecosystemService.getCodeCachedTemplates();
        boolean containsKey = LayoutCache2.getTemplate(schema) != null;
        boolean containsKey2 = bundleReferenceMap.containsKey(schema);

        // cache_hit is 1 when LayoutCache2 holds the template, else 2 when it is code-cached, else
        // 0; e.g. code-cached only gives 2.
        int i2 = containsKey ? 1 : containsKey2 ? 2 : 0;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("schema", schema);
        paramsBuilder.putSanitized("biz_tag", bizTag);
        paramsBuilder.putLong(duration, "duration");
        paramsBuilder.putInt(1, "status");
        paramsBuilder.putInt(i2, "cache_hit");
        paramsBuilder.putInt(predecodedBinariesMap.containsKey(schema) ? 1 : 0, "is_predecode");
        paramsBuilder.putInt(bundleReferenceMap.containsKey(schema) ? 1 : 0, "is_precodecache");
        // These three flags are the constant 1 on every report from this client.
        paramsBuilder.putInt(1, "is_precreatevm");
        paramsBuilder.putInt(1, "is_prelayout");
        paramsBuilder.putInt(1, "is_process_render");
        // Metrics entries are added after all the fixed fields.
        paramsBuilder.putAllMap(map);
        EventTracker43.trackEventAll("ecosystem_lynx_template_bundle", paramsBuilder.params);
    }
}
