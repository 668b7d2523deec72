/*
 * A one-argument function that takes FetchParams2, marks the subscription package page view model
 * as loading, and returns a NextLiveData for the SKU result. Invalid params get an immediate error
 * model through setValue. Valid params get a SubscriptionTemplateCallback attached and are passed
 * to a new SubSkuFetcher. That callback reports row states to a SubPackagePageModelUpdater and
 * sets the result on the same live data.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.android.widget.NextLiveData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SubscriptionPackageLoader extends LambdaBase implements Function1 {
    public final PackagePageViewModel viewModel;

    public SubscriptionPackageLoader(PackagePageViewModel packagePageViewModel) {
        super(1);
        viewModel = packagePageViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        FetchParams2 fetchParams = (FetchParams2) o;
        PackagePageViewModel packagePageViewModel = viewModel;
        // Set before validation, so the flag is also true on the early error path.
        packagePageViewModel.loading = true;
        SubscriptionRepository subscriptionRepository = packagePageViewModel.subscriptionRepository;
        SubPackagePageModelUpdater modelUpdater = new SubPackagePageModelUpdater(packagePageViewModel);
        SessionState sessionState = (SessionState) subscriptionRepository.validator.getValue();
        NextLiveData<SubscriptionProductInfo> liveData = new NextLiveData<>();
        // The box is shared with the callback, which may later fill an empty key from the session
        // state.
        ValueBox<String> selectedKey = new ValueBox<>();
        selectedKey.element = fetchParams.selectedKey;
        if (SessionState.isInvalid(fetchParams)) {
            // -1006 and -1007 mark a missing source id or selected key
            int code = (fetchParams.sourceId.length() == 0 ? 1 : 0) != 0 ? -1006
                    : selectedKey.element.length() == 0 ? -1007 : -1000;
            // The error code is fixed at -1000 and the computed value goes into the detail slot;
            // for example, an empty sourceId gives detail -1006.
            DetailedErrorInfo error = new DetailedErrorInfo(-1, -1000, code, DisplayUtils3.getStringResource(R.string.xld));
            liveData.setValue(new SubscriptionProductInfo(new ArrayList<>(), error, null, 0));
            return liveData;
        }
        SubscriptionTemplateCallback callback = new SubscriptionTemplateCallback(modelUpdater, selectedKey, sessionState, liveData);
        // The callback and flags must be in place before fetch, which receives these params.
        fetchParams.secondaryCallback = null;
        fetchParams.templateCallback = callback;
        fetchParams.active = true;
        fetchParams.flowType = SubscriptionFlowType.NORMAL_SUBSCRIPTION;
        SubSkuFetcher fetcher = new SubSkuFetcher();
        // prepare is called on the new fetcher before fetch.
        fetcher.prepare();
        fetcher.fetch(fetchParams);
        return liveData;
    }
}
