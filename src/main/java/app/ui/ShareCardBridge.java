/*
 * Bridge method that shares the current mini as a card; handle casts the params and forwards them
 * to share. share fails at once with code 0 when there is no recent page container or no params.
 * Otherwise it builds the share info, fills in a missing client key, and derives a collection ID
 * from the stage channel (mg streams) or the recent web view's URL. It then requests a content
 * payload from the meta service. The request runs on the IO scheduler, and MinisGameShareObserver
 * receives the result on the main thread along with the completion block.
 */
package app.ui;

import Y.ContentAndAdResponseHandler;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.request.IMetaServiceApi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;

public final class ShareCardBridge extends XBridgeMethod {
    public final void share(ShareParamModel shareParamModel, CompletionBlock completionBlock) {
        BridgeSdkContext bridgeSdkContext;
        MinisHost stageHandle;

        PageContainer recentScreenProtection = MinisRecentInstances.getRecentScreenProtection();

        String containerID = null;
        if (IBridgeSdkContext == null) {
            bridgeSdkContext = null;
        } else {
            bridgeSdkContext = IBridgeSdkContext;
        }
        // The stage handle comes from the bridge context's StageSource service and is null when
        // either is missing.
        StageSource stageSource = null;
        if (bridgeSdkContext != null && (stageSource = bridgeSdkContext.getService(StageSource.class)) != null) {
            stageHandle = stageSource.getStageHandle();
        } else {
            stageHandle = null;
        }
        // The failure result carries the container ID when a context exists and always has success
        // set to false.
        if (recentScreenProtection == null || shareParamModel == null) {
            if (bridgeSdkContext != null) {
                containerID = bridgeSdkContext.getContainerID();
            }
            ShareResultModel createModel = ModelFactory.create(ShareResultModel.class, containerID);
            createModel.setSuccess(Boolean.FALSE);
            completionBlock.onFailure(0, "current page container not minis", createModel);
        } else {

            String title = shareParamModel.getTitle();
            String subtitle = shareParamModel.getSubtitle();
            String imagePath = shareParamModel.getPreviewImageUrl();
            String clientKey = shareParamModel.getClientKey();
            Map<String, Object> queryParams = shareParamModel.getQueryParams();
            Number templateTypeNumber = shareParamModel.getTemplateType();
            String queryString = null;
            Integer templateTypeValue;
            if (templateTypeNumber != null) {
                templateTypeValue = templateTypeNumber.intValue();
            } else {
                templateTypeValue = null;
            }
            MinisShareAppMessageInfo minisShareAppMessageInfo = new MinisShareAppMessageInfo(templateTypeValue, title, subtitle, imagePath, clientKey, queryParams);
            Activity recentActivity = MinisRecentInstances.getRecentActivity();
            String currentClientKey = minisShareAppMessageInfo.clientKey;
            // An absent or empty client key falls back to the globally current one, and that value
            // then decides the stream check below.
            if (currentClientKey == null || currentClientKey.length() == 0) {
                minisShareAppMessageInfo.clientKey = MinisRecentInstances.getCurrentClientKey();
            }
            if (queryParams != null) {
                Set<Map.Entry<String, Object>> entries = queryParams.entrySet();
                if (entries != null) {
                    // Query entries are joined with "&" and empty prefix and postfix.
                    queryString = ListUtils17.joinToString(entries, "&", "", "", null, 56);
                }
            }
            ValueBox collectionIdBox = new ValueBox();
            collectionIdBox.element = "";
            // For mg streams the collection ID is the stage channel. Otherwise it is the URL of
            // the recent spark view, when its kit view is a WebKitView, and null in every other
            // case.
            if (StreamTypeChecker.isMgStream(minisShareAppMessageInfo.clientKey)) {
                collectionIdBox.element = stageHandle != null ? stageHandle.getChannel() : null;
            } else {
                SparkView recentSparkView = MinisRecentInstances.getRecentSparkView();
                KitView kitView = null;
                if (recentSparkView != null) {
                    kitView = recentSparkView.getKitView();
                }
                WebView webView = kitView instanceof WebKitView ? (WebView) kitView : null;
                collectionIdBox.element = webView != null ? webView.getUrl() : null;
            }
            String minisId = minisShareAppMessageInfo.clientKey;
            String collectionID = (String) collectionIdBox.element;
            int templateType = templateTypeValue != null ? templateTypeValue.intValue() : 0;
            String path = shareParamModel.getPath();
            ValueBox responseBox = new ValueBox();
            // Starts as a placeholder response built with -1 and false flags, and the success
            // handler receives this box.
            responseBox.element = new NetworkResponse<>(null, -1, false, null, false);


            // The collection ID enters the exposure params only when a preview image exists.
            // Likewise, the request's image flag is 1 with an image and 0 without.
            String collectionId = imagePath != null ? collectionID : null;
            // Streams that are not mg are labelled short_drama and mg streams mini_game.
            String exposureInfo = !StreamTypeChecker.isMgStream(minisId) ? "short_drama" : "mini_game";

            LinkedHashMap exposureParams = MapUtilsKt.linkedMapOf(new Pair<>("minisID", minisId), new Pair<>("collectionID", collectionId), new Pair<>("minisType", exposureInfo));
            IMetaServiceApi.Companion.getClass();
            IMetaServiceApi metaServiceApi = MetaServiceProvider.createMetaServiceApi();
            GsonHelper2 gsonHelper = GsonHelper2.INSTANCE;

            gsonHelper.getClass();
            // Errors pass through FetchContentPbErrorHandler, and the observer gets the info, the
            // collection ID box, the stage handle, the completion block and the recent activity.
            RxCallAdapter.wrap(metaServiceApi.getContentPbForDMShare(minisId, title, subtitle, collectionID, imagePath, queryString, GsonHelper2.toJson(exposureParams), imagePath == null ? 0 : 1, templateType, path)).doOnSuccess(new ContentAndAdResponseHandler(responseBox, this, 1)).onError(FetchContentPbErrorHandler.INSTANCE).subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.main())
                    .subscribe(new MinisGameShareObserver(this, minisShareAppMessageInfo, collectionIdBox, stageHandle, completionBlock, recentActivity));
        }
        int lApiNotSupportedLauncherShortcutReasonType = OptimizerHelper.blackDenseRegionValue;
        Objects.toString(shareParamModel);
    }

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        // The params must be a ShareParamModel; any other model type throws ClassCastException at
        // this cast.
        share((ShareParamModel) xBaseParamModel, completionBlock);
    }
}
