/*
 * Handles searchUpdateBackground by storing the midpoint of startPoint and endPoint as
 * defaultProgress in the ActivityCardThemeViewModel of the fragment that owns the bridge view. A
 * missing fragment or activity is thrown as an exception and, like any other exception here,
 * reported as code 0 with its message.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.search.pages.common.theme.activitybg.ActivityCardThemeViewModel;

public final class SearchUpdateBackgroundMethod extends SearchUpdateBackgroundMethodBase {

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        SearchUpdateBackgroundParamModel searchUpdateBackgroundParamModel = (SearchUpdateBackgroundParamModel) model;
        try {
            BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
            // A null bridge context passes a null view to the fragment lookup, and a null result
            // from the lookup becomes the "no fragment" error.
            Fragment findFragment = ViewTagHelper.findFragment(bridgeSdkContext != null ? bridgeSdkContext.getView() : null);
            if (findFragment == null) {
                throw new NullPointerException("no fragment");
            }
            HostActivity activity = findFragment.getActivity();
            if (activity == null) {
                throw new NullPointerException("no activity");
            }
            // For example, startPoint 0.2 and endPoint 0.6 give (0.2 + 0.6) / 2 = 0.4. Both values
            // are read as floats before they are added.
            SafViewModelProviders.getViewModelProviderForFragment(findFragment, activity).get(ActivityCardThemeViewModel.class).defaultProgress = (searchUpdateBackgroundParamModel.getStartPoint().floatValue() + searchUpdateBackgroundParamModel.getEndPoint().floatValue()) / ((float) 2);
            BridgeSdkContext bridgeSdkContext2 = IBridgeSdkContext;
            completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(SearchUpdateBackgroundResultModel.class, bridgeSdkContext2 != null ? bridgeSdkContext2.getContainerID() : null), "");
        } catch (Exception e11) {
            // Only Exception is caught here; other Throwable types escape this handler, unlike in
            // the aweme pool handler.
            String message = e11.getMessage();
            if (message == null) {
                message = "no err msg";
            }
            BridgeErrorHelper.reportError(completionBlock, 0, message, null, 4);
        }
    }
}
