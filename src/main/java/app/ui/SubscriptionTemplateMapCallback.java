/*
 * Handles the callbacks of one subscription SKU request and passes the whole product map to a
 * state callback as a PackageState, instead of choosing one group. Every callback first reports a
 * PackageRowType to a listener: B on start, D on template error, C on products, E on templates and
 * A on failure. The ValueBox key is shared with the caller and falls back to the session state's
 * text. Both onProducts and onFailure end in exactly one state callback.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.TemplateListData;

public final class SubscriptionTemplateMapCallback implements TemplateListCallback2 {
    public final ValueBox<String> $selectedKey;
    /**
     * Invoked once per request with the final PackageState, whether it succeeded or failed.
     */
    public final Function1<PackageState, Unit> $stateCallback;
    public final Function1<PackageRowType, Unit> $stateListener;
    public final SessionState $validator;

    public SubscriptionTemplateMapCallback(SubPackageSectionListener sectionListener, ValueBox selectedKey, SessionState sessionState, SubPackageMapUpdater mapUpdater) {
        this.$stateListener = sectionListener;
        this.$selectedKey = selectedKey;
        this.$validator = sessionState;
        this.$stateCallback = mapUpdater;
    }

    @Override
    public void onStart() {
        this.$stateListener.invoke(PackageRowTypeB.INSTANCE);
    }

    @Override
    public void onError(int errorCode, String message) {
        this.$stateListener.invoke(PackageRowTypeD.INSTANCE);
        StringBuilder sb = new StringBuilder();
        sb.append("tpl list api failed, error code: ");
        sb.append(errorCode);
        Logger.log("SubPackageNative", sb.toString());
    }

    @Override
    public void onKeyChanged(String key) {
        this.$validator.text = key;
    }

    @Override
    public void onProducts(Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> data, ExtraCallbackData callback) {
        // A LinkedHashMap keeps groups in the order they come from data.
        Map filtered = new LinkedHashMap();
        this.$stateListener.invoke(PackageRowTypeC.INSTANCE);
        StringBuilder sb = new StringBuilder();
        sb.append("fetch sku success, fromCache = ");
        sb.append(callback.fromCache);
        Logger.log("SubPackageNative", sb.toString());
        // Each non-empty group is copied and pre-checked on the copy; if the copy is still
        // non-empty afterwards, the original list goes into filtered under the same key.
        for (Map.Entry entry : data.entrySet()) {
            List products = new ArrayList((Collection) entry.getValue());
            if (products.size() != 0) {
                SubscriptionPackageUtils.applyPreCheck(products, callback.preCheckResult);
                if (!products.isEmpty()) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // Only an empty key is replaced with the session state's text.
        if (((String) this.$selectedKey.element).length() == 0) {
            this.$selectedKey.element = this.$validator.text;
        }
        // The state holds data and the resolved key, which may not be among the map's keys. Detail
        // -1005 is set only when data has no groups at all.
        this.$stateCallback.invoke(new PackageState(data, (String) this.$selectedKey.element, data.isEmpty() ? new DetailedErrorInfo(-1, -1000, -1005, DisplayUtils3.getStringResource(R.string.wqo)) : null, callback));
    }

    @Override
    public void onTemplates(long headerId, TemplateListData templates) {
        this.$stateListener.invoke(PackageRowTypeE.INSTANCE);
    }

    @Override
    public void onFailure(int statusCode, int errorCode, int detailCode, String errorMsg, ExtraCallbackData callback) {
        this.$stateListener.invoke(PackageRowTypeA.INSTANCE);
        StringBuilder sb = new StringBuilder();
        sb.append("Query sku failed, error code: ");
        sb.append(errorCode);
        sb.append('-');
        sb.append(detailCode);
        sb.append("; error message: ");
        sb.append(errorMsg);
        Logger.log("SubPackageNative", sb.toString());
        // Failure hands over an empty map and an empty key with the full error codes and message.
        this.$stateCallback.invoke(new PackageState(MapUtilsKt.emptyMap(), "", new DetailedErrorInfo(statusCode, errorCode, detailCode, errorMsg), callback));
    }
}
