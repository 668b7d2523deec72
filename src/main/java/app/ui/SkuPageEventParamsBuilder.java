/*
 * Fills a mutable event-parameter map for a SKU page event, following the same write order as the
 * SKU event builder with two changes: a trackParams map is merged right after extraParams, and
 * page_type is written at the very end. There is no sub_page_name field. Because later writes
 * replace earlier ones, page_type beats even the parsed extra JSON, which otherwise overrides
 * everything before it. invoke returns Unit.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuSupply;
import com.ss.android.ugc.aweme.ecommerce.dependency.apm.ApmDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.apm.IApmDependencyService;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkuPageEventParamsBuilder extends LambdaBase implements Function1 {
    /**
     * Must be non-null: invoke calls containsKey on it.
     */
    public final Map<String, Object> commonParams;
    public final Map<String, Object> extraParams;
    public final Map<String, Object> trackParams;
    public final String buttonName;
    public final String buttonType;
    public final String sourceButton;
    public final String skuId;
    public final SkuSupply skuSupply;
    public final Integer isSingleSku;
    public final String cartForm;
    public final String pageName;
    public final String previousPage;
    public final BizContext traceContext;
    public final Boolean isLoadData;
    public final Map<String, Object> subParams;
    public final Map<String, Object> listItemParams;
    public final String extraJson;
    public final String pageType;

    @Override
    public final Object invoke(Object object) {
        EventParams5 isEmpty = (EventParams5) object;
        isEmpty.putAll(this.commonParams);

        Map<String, Object> extra = this.extraParams;
        if (extra != null) {
            isEmpty.putAll(extra);
        }

        // trackParams overrides extraParams and commonParams on shared keys, but the fields set
        // below override it.
        Map<String, Object> track = this.trackParams;
        if (track != null) {
            isEmpty.putAll(track);
        }

        String button = this.buttonName;
        if (button != null) {
            isEmpty.put("button_name", button);
        }

        // buttonType must be non-empty, not just non-null, to be written.
        if (StringParser.isNotEmpty(this.buttonType)) {
            isEmpty.put("button_type", this.buttonType);
        }

        String sourceBtn = this.sourceButton;
        if (sourceBtn != null) {
            isEmpty.put("source_button", sourceBtn);
        }

        String skuString = this.skuId;
        if (skuString != null) {
            isEmpty.put("sku_id", skuString);
        }

        SkuSupply supply = this.skuSupply;
        // Both seller and platform sku ids are always present, defaulting to empty strings, unlike
        // sku_id.
        String sellerSkuId = (supply == null || (sellerSkuId = supply.skuId) == null) ? "" : sellerSkuId;
        isEmpty.put("seller_sku_id", sellerSkuId);

        String platform = this.skuId;
        if (platform == null) {
            platform = "";
        }
        isEmpty.put("platform_sku_id", platform);

        Integer single = this.isSingleSku;
        if (single != null) {
            isEmpty.put("is_single_sku", single);
        }

        String cartFormId = this.cartForm;
        if (cartFormId != null) {
            isEmpty.put("cart_form", cartFormId);
        }

        String page = this.pageName;
        if (page != null) {
            isEmpty.put("page_name", page);
        }

        if (!this.commonParams.containsKey("previous_page")) {
            String prev = this.previousPage;
            if (prev != null) {
                isEmpty.put("previous_page", prev);
            }
        }

        // Runs whether or not commonParams had previous_page, so a non-null previousPage always
        // wins over the guarded write above.
        String prev2 = this.previousPage;
        if (prev2 != null) {
            isEmpty.put("previous_page", prev2);
        }

        IApmDependencyService apmService;
        // The switch picks how the APM service is obtained: plugin factory with a timed creation
        // report, or a registry lookup; ensureInit is called first on both paths.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInit();
            long startTime = SystemClock.elapsedRealtime();
            apmService = ApmDependencyService.createIApmDependencyServicebyMonsterPlugin(false);
            MonitorReporter4.reportServiceCreation(startTime, 1, IApmDependencyService.class.getName(), apmService != null ? apmService.getClass().getName() : null, apmService != null);
        } else {
            ServiceLocator9.INSTANCE.ensureInit();
            apmService = (IApmDependencyService)ServiceLocator9.registry.getService(IApmDependencyService.class);
        }

        // Without an APM service, traceparent is left out.
        if (apmService != null) {
            String traceparent = apmService.newTrackingTraceparent();
            isEmpty.put("traceparent", traceparent);
        }

        BizContext bizContext = this.traceContext;
        if (bizContext != null) {
            MapUtils5.appendParams(bizContext, isEmpty);
        }

        Boolean loadData = this.isLoadData;
        if (loadData != null) {
            // Encoded as integer 1 or 0.
            isEmpty.put("is_load_data", loadData.booleanValue() ? 1 : 0);
        }

        Map<String, Object> sub = this.subParams;
        if (sub != null) {
            // The sub map is converted with MapConverter before merging, and its keys override the
            // fields written above.
            isEmpty.putAll(MapConverter.convert(sub));
        }

        // Only keys still missing are taken from listItemParams, e.g. an extra list_item_id "x" is
        // kept over a list value "y"; null list values are skipped.
        for (String key : ListUtils16.listOf(new String[]{"enter_from_merge", "entrance_form", "list_item_id", "search_result_id"})) {
            Map<String, Object> list = this.listItemParams;
            if (list != null && !isEmpty.containsKey(key)) {
                Object value = list.get(key);
                if (value != null) {
                    isEmpty.put(key, value);
                }
            }
        }

        String extra2 = this.extraJson;
        if (extra2 != null) {
            // Any key from the parsed JSON overwrites earlier values, except page_type, which is
            // written after it.
            Map<String,Object> parsed = JsonMapUtils6.parseMap(extra2);
            if (parsed != null) {
                isEmpty.putAll(parsed);
            }
        }

        String type = this.pageType;
        // Last write, so a non-null pageType replaces a page_type from any map or the JSON.
        if (type != null) {
            isEmpty.put("page_type", type);
        }

        return Unit.INSTANCE;
    }

    /**
     * Parameters come in a different order from the fields; the five maps are last, in the order
     * common, extra, track, sub, list.
     */
    public SkuPageEventParamsBuilder(BizContext bizContext, SkuSupply supply, Boolean loadData, Integer single, String button, String btnType, String sourceBtn, String skuId, String cartForm, String page, String prevPage, String extraJson, String pageType, Map common, Map extra, Map track, Map sub, Map list) {
        super(1);
        this.commonParams = common;
        this.extraParams = extra;
        this.trackParams = track;
        this.buttonName = button;
        this.buttonType = btnType;
        this.sourceButton = sourceBtn;
        this.skuId = skuId;
        this.skuSupply = supply;
        this.isSingleSku = single;
        this.cartForm = cartForm;
        this.pageName = page;
        this.previousPage = prevPage;
        this.traceContext = bizContext;
        this.isLoadData = loadData;
        this.subParams = sub;
        this.listItemParams = list;
        this.extraJson = extraJson;
        this.pageType = pageType;
    }
}
