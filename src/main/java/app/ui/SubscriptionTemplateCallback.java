/*
 * Handles the callbacks of one subscription SKU request for a package page and picks the one
 * product group that the page shows. Each callback first reports a PackageRowType to the state
 * listener: B on start, D on template error, C on products, E on templates and A on failure. The
 * boxed selected key is shared with the loader and falls back to the session state's text. The
 * result is set on the live data as a SubscriptionProductInfo carrying a DetailedErrorInfo and the
 * number of groups received.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.widget.NextLiveData;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.TemplateListData;

public final class SubscriptionTemplateCallback implements TemplateListCallback2 {
    public final NextLiveData<SubscriptionProductInfo> $liveData;
    public final ValueBox<String> $selectedKey;
    /**
     * Gets the row states in request order, such as B first and then C or A.
     */
    public final Function1<PackageRowType, Unit> $stateListener;
    public final SessionState $validator;

    public SubscriptionTemplateCallback(SubPackagePageModelUpdater modelUpdater, ValueBox selectedKey, SessionState sessionState, NextLiveData liveData) {
        this.$stateListener = modelUpdater;
        this.$selectedKey = selectedKey;
        this.$validator = sessionState;
        this.$liveData = liveData;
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
        // Saved so that a later onProducts can use it when the caller gave an empty key.
        this.$validator.text = key;
    }

    @Override
    public void onProducts(Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> data, ExtraCallbackData callback) {
        this.$stateListener.invoke(PackageRowTypeC.INSTANCE);
        StringBuilder sb = new StringBuilder();
        sb.append("fetch sku success, fromCache = ");
        sb.append(callback.fromCache);
        Logger.log("SubPackageNative", sb.toString());
        List products = new ArrayList();
        if (((String) this.$selectedKey.element).length() == 0) {
            // A caller-supplied non-empty key is kept; only an empty one takes the session state's
            // text.
            this.$selectedKey.element = this.$validator.text;
        }
        // Without a selected key, fall back to the first group of products
        if (((String) this.$selectedKey.element).length() == 0) {
            // The first group follows data.values() order and is read through ListProtector.get;
            // an empty map leaves an empty list.
            List groups = new ArrayList(data.values());
            if (!groups.isEmpty()) {
                products = (List) ListProtector.get(groups, 0);
            }
        } else {
            // A key that is missing from the map yields an empty list, which then leads to the
            // -1003 branch.
            List selected = (List) data.get(this.$selectedKey.element);
            if (selected == null) {
                selected = new ArrayList();
            }
            products = selected;
        }
        // An empty selection sets detail code -1003, with -1 and -1000 as the status and error
        // codes.
        if (((List) products).size() <= 0) {
            this.$liveData.setValue(new SubscriptionProductInfo(products, new DetailedErrorInfo(-1, -1000, -1003, DisplayUtils3.getStringResource(R.string.pao)), callback, data.size()));
        } else {
            // After the pre-check, a list that is now empty reports detail -1005; otherwise the
            // error is null. The last argument counts groups, not products.
            SubscriptionPackageUtils.applyPreCheck(products, callback.preCheckResult);
            this.$liveData.setValue(new SubscriptionProductInfo(products, products.isEmpty() ? new DetailedErrorInfo(-1, -1000, -1005, DisplayUtils3.getStringResource(R.string.wqo)) : null, callback, data.size()));
        }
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
        // Failure sets an empty list with all three codes and the message, and a group count of 0.
        this.$liveData.setValue(new SubscriptionProductInfo(new ArrayList(), new DetailedErrorInfo(statusCode, errorCode, detailCode, errorMsg), callback, 0));
    }
}
